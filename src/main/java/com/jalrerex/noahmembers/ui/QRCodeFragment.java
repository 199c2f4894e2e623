/*
 * Shows a member's pass screen: a QR code built from the member's id, phone, last sync time,
 * device id and device model, plus the member photo, the partnership expiry date and a background
 * colour that marks whether an event pass code has been accepted. Accepted codes are kept in the
 * private "USER_PREFERENCES" store under "passscan_" plus the member id. onActivityCreated can
 * replay a saved code through scanPass in silent mode 1, and setData restores the green state from
 * the stored key. scanPass accepts a code only when it equals eventId-((eventId * memberId *
 * dayOfMonth) % 1000); resetOTP and a mismatched code remove the stored key. checkMemberAttended
 * fetches current-event attendance for the member and family into familyMembersList, and
 * setMemberData clears or rechecks the pass for the entry whose id equals MemberId.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.StaffAttendance;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link QRCodeFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link QRCodeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class QRCodeFragment extends Fragment {

    /**
     * Log tag used by every Log.d call in this class.
     */
    private static final String TAG = QRCodeFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Name of the private SharedPreferences file read here for "MEM_ID", "M_COLOR", the
     * "passscan_" codes and the "staffAttendance_" times.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";


    /**
     * Filled from the fragment arguments in onCreate when the fragment was built through
     * newInstance; otherwise they stay null.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach. onActivityCreated calls
     * setDataObject on it without a null check, so it relies on onAttach having run first.
     */
    private OnFragmentInteractionListener mListener;
    ImageView userImage;

    TextView partnershipExpiryDate;
    Button enterOtpButton;
    TextView versionInfo;
    public final static String KEY = "YOUR_API_KEY";
    public final static String SECRET = "YOUR_API_SECRET";
    TextView eventName;
    Members membersObj;
    RelativeLayout relativeLayout;

    /**
     * Both are created in onActivityCreated. setData, scanPass, resetOTP, checkMemberPass and
     * setMemberData all read or write through them, so calling any of those before
     * onActivityCreated throws NullPointerException.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Secure.ANDROID_ID of the device, read in onActivityCreated and written into the QR payload
     * by setData.
     */
    String androidId = "";
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Preference key "passscan_" + member id. Its presence means a pass code was accepted. setData
     * sets it, and setData and checkMemberPass test it to choose the green or white state.
     */
    String newKey = "";
    /**
     * Preference key "staffAttendance_" + member id. When it exists, setData shows the orange
     * state with the stored in-time instead of the pass state.
     */
    String staffAttendanceKey = "";
    TextView actualInTimeValue;
    LinearLayout actualTimeLayout;

    boolean isValidPartner = false;
    Gson gson = new Gson();
    /**
     * Result of setData's expiry check; it picks the black or red colour of the expiry text. When
     * the expiry text is the literal "null", no check runs and the value from the previous call is
     * kept.
     */
    boolean validPartner = false;

    /**
     * Rebuilt on each successful checkMemberAttended response: the main member at index 0, then
     * each family member in the order of the array.
     */
    List<Members> familyMembersList = new ArrayList<>();

    /**
     * Contact fields read from setData's JSON with optString, so a missing key gives an empty
     * string; the first two go into the QR payload.
     */
    String countryCode = "";
    String phoneNumber = "";
    String partnershipExpiresOn = "";
    String lastSyncedTime = "";
    String eventNameText = "";
    /**
     * Member id used in the OTP formula and in the preference keys. It starts from "MEM_ID"
     * (default 0) in onActivityCreated and is replaced by setData with the id taken from the QR
     * code.
     */
    int MemberId = 0;
    /**
     * Preference key under which the accepted code text is stored and removed. It is always
     * "passscan_" followed by an id, the same form as newKey.
     */
    String otpValue="";

    Button resetOtpButtton;
    List<Events> eventList;
    TextView otpTitleText;

    public QRCodeFragment() {
        // Required empty public constructor

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QRCodeFragment.
     */
    public static QRCodeFragment newInstance(String param1, String param2) {
        // For example newInstance("a", "b") stores "a" under "param1" and "b" under "param2";
        // onCreate copies them back into mParam1 and mParam2.
        QRCodeFragment fragment = new QRCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks the server which event the member and each family member are attending, and refills
     * membersObj and familyMembersList on the UI thread. It does nothing at all when no network is
     * available, with no toast.
     */
    public void checkMemberAttended(){
        boolean isConnected = new NetworkConnectivity(getContext()).isNetworkAvailable();
        if (isConnected) {
            try {


                Log.d(TAG, "coming here::");
                JSONObject data = new JSONObject();


                // Sends an empty JSON body as a GET to "member/currentEvent/attending". A null
                // Call means nothing was sent, and neither callback will run.
                Call formResponse = dbHelper.formSubmit(getContext(), "member/currentEvent/attending", data, "GET");
                if (formResponse != null) {
                    formResponse.enqueue(new Callback() {


                        @Override
                        public void onFailure(Call call, IOException e) {
                            // OkHttp callbacks run on a background thread, and the fragment may
                            // already be detached. A null activity therefore ends the callback
                            // without showing the no-connection toast.
                            final Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(activity, activity.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();


                                        }
                                    });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {

                            try {
                                // The response body can be read only once, so it is read fully
                                // into a string before it is closed and parsed.
                                String jsonData = response.body().string();
                                response.body().close();

                                Log.d(TAG, "data:" + jsonData);

                                // Malformed JSON throws here and is caught by the catch around
                                // this block; the failure is logged and the UI and fields are left
                                // unchanged.
                                JSONObject jsonObj = new JSONObject(jsonData);

                                ((Activity) getContext()).
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {


                                                try {



                                                    // A response without "status" throws JSONException,
                                                    // which the catch below this block only logs.
                                                    String status = jsonObj.getString("status");


                                                    // matches with a plain word as the pattern behaves
                                                    // like a whole-string equality check, so "success"
                                                    // passes but "successful" does not.
                                                    if (status.matches("success")) {

                                                        JSONObject memberObj = jsonObj.getJSONObject("member");
                                                         // Both fields are replaced, not appended to, so
                                                         // after each successful call they hold only the
                                                         // latest response.
                                                         membersObj = new Members();
                                                        familyMembersList = new ArrayList<>();

                                                        // Each member field is copied only when the key
                                                        // exists, is not JSON null and is not empty;
                                                        // otherwise the Members object keeps whatever
                                                        // default it has.
                                                        if (memberObj.has("id") && !memberObj.isNull("id")) {
                                                            membersObj.setId(memberObj.getInt("id"));
                                                        }
                                                        if (memberObj.has("userId") && !memberObj.isNull("userId")) {
                                                            membersObj.setUserId(memberObj.getInt("userId"));
                                                        }
                                                        if (memberObj.has("salutation") && !memberObj.isNull("salutation") && !memberObj.getString("salutation").equals("") && memberObj.getString("salutation") != null) {
                                                            membersObj.setSalutation(memberObj.getString("salutation"));
                                                        }
                                                        if (memberObj.has("firstName") && !memberObj.isNull("firstName") && !memberObj.getString("firstName").equals("") && memberObj.getString("firstName") != null) {
                                                            membersObj.setFirstName(memberObj.getString("firstName"));
                                                        }
                                                        if (memberObj.has("lastName") && !memberObj.isNull("lastName") && !memberObj.getString("lastName").equals("") && memberObj.getString("lastName") != null) {
                                                            membersObj.setLastName(memberObj.getString("lastName"));
                                                        }

                                                        if (memberObj.has("countryCode") && !memberObj.isNull("countryCode") && !memberObj.getString("countryCode").equals("") && memberObj.getString("countryCode") != null) {
                                                            membersObj.setCountryCode(memberObj.getString("countryCode"));
                                                        }
                                                        if (memberObj.has("mobileNumber1") && !memberObj.isNull("mobileNumber1") && !memberObj.getString("mobileNumber1").equals("") && memberObj.getString("mobileNumber1") != null) {
                                                            membersObj.setMemberMobileNumber(memberObj.getString("mobileNumber1"));
                                                        }
                                                        if (memberObj.has("photo") && !memberObj.isNull("photo") && !memberObj.getString("photo").equals("") && memberObj.getString("photo") != null) {
                                                            membersObj.setPicture(memberObj.getString("photo"));
                                                        }

                                                        // The event id is read with getInt, so an eventInfo
                                                        // object without a numeric "id" throws and abandons
                                                        // the rest of the response. The name is optional.
                                                        if (memberObj.has("eventInfo") && !memberObj.isNull("eventInfo")) {

                                                            JSONObject familyMemEventObj = memberObj.getJSONObject("eventInfo");

                                                            Events eventObj = new Events();
                                                            eventObj.setId(familyMemEventObj.getInt("id"));

                                                            if (familyMemEventObj.has("name") && !familyMemEventObj.isNull("name") && !familyMemEventObj.getString("name").equals("") && familyMemEventObj.getString("name") != null) {
                                                                eventObj.setName(familyMemEventObj.getString("name"));
                                                            }
                                                           membersObj.setEvents(eventObj);
                                                        }
                                                        // The main member is added before the family array
                                                        // is read, so it always sits at index 0.
                                                        familyMembersList.add(membersObj);
                                                        // getJSONArray throws when "familyMembers" is
                                                        // missing. In that case the list holds only the main
                                                        // member and the failure is logged.
                                                        JSONArray familyMemArray = jsonObj.getJSONArray("familyMembers");
                                                        if (familyMemArray.length() > 0) {

                                                            for (int i = 0; i < familyMemArray.length(); i++) {
                                                                if (familyMemArray.getJSONObject(i) != null) {
                                                                    JSONObject familyMemObj = familyMemArray.getJSONObject(i);

                                                                    Log.d(TAG, "coming here obj ::" + gson.toJson(familyMemObj));
                                                                    Members membersObj1 = new Members();

                                                                    if (familyMemObj.has("id") && !familyMemObj.isNull("id")) {
                                                                        membersObj1.setId(familyMemObj.getInt("id"));
                                                                    }
                                                                    if (familyMemObj.has("userId") && !familyMemObj.isNull("userId")) {
                                                                        membersObj1.setUserId(familyMemObj.getInt("userId"));
                                                                    }
                                                                    if (familyMemObj.has("salutation") && !familyMemObj.isNull("salutation") && !familyMemObj.getString("salutation").equals("") && familyMemObj.getString("salutation") != null) {
                                                                        membersObj1.setSalutation(familyMemObj.getString("salutation"));
                                                                    }
                                                                    if (familyMemObj.has("firstName") && !familyMemObj.isNull("firstName") && !familyMemObj.getString("firstName").equals("") && familyMemObj.getString("firstName") != null) {
                                                                        membersObj1.setFirstName(familyMemObj.getString("firstName"));
                                                                    }
                                                                    if (familyMemObj.has("lastName") && !familyMemObj.isNull("lastName") && !familyMemObj.getString("lastName").equals("") && familyMemObj.getString("lastName") != null) {
                                                                        membersObj1.setLastName(familyMemObj.getString("lastName"));
                                                                    }

                                                                    if (familyMemObj.has("countryCode") && !familyMemObj.isNull("countryCode") && !familyMemObj.getString("countryCode").equals("") && familyMemObj.getString("countryCode") != null) {
                                                                        membersObj1.setCountryCode(familyMemObj.getString("countryCode"));
                                                                    }
                                                                    if (familyMemObj.has("mobileNumber1") && !familyMemObj.isNull("mobileNumber1") && !familyMemObj.getString("mobileNumber1").equals("") && familyMemObj.getString("mobileNumber1") != null) {
                                                                        membersObj1.setMemberMobileNumber(familyMemObj.getString("mobileNumber1"));
                                                                    }
                                                                    if (familyMemObj.has("photo") && !familyMemObj.isNull("photo") && !familyMemObj.getString("photo").equals("") && familyMemObj.getString("photo") != null) {
                                                                        membersObj1.setPicture(familyMemObj.getString("photo"));
                                                                    }

                                                                    // Three cases: an absent "eventInfo" leaves the
                                                                    // member's events untouched, a JSON null sets them
                                                                    // to null explicitly, and an object builds an Events
                                                                    // with its id and optional name. setMemberData reads
                                                                    // a null events value as "no current event".
                                                                    if (familyMemObj.has("eventInfo")) {
                                                                        Log.d(TAG, "data>>>>>1:");

                                                                        if (!familyMemObj.isNull("eventInfo")) {
                                                                            Log.d(TAG, "data>>>>>2:");


                                                                            JSONObject familyMemEventObj = familyMemObj.getJSONObject("eventInfo");
                                                                            if (familyMemEventObj != null) {
                                                                                Events eventObj = new Events();
                                                                                eventObj.setId(familyMemEventObj.getInt("id"));

                                                                                if (familyMemEventObj.has("name") && !familyMemEventObj.isNull("name") && !familyMemEventObj.getString("name").equals("") && familyMemEventObj.getString("name") != null) {
                                                                                    eventObj.setName(familyMemEventObj.getString("name"));
                                                                                }
                                                                                membersObj1.setEvents(eventObj);
                                                                            }
                                                                        } else {
                                                                            Log.d(TAG, "data>>>>>3:");


                                                                            membersObj1.setEvents(null);
                                                                        }
                                                                    }

                                                                    familyMembersList.add(membersObj1);

                                                                    Log.d(TAG, "data>>>>>" + gson.toJson(familyMembersList.get(i)));
                                                                }

                                                            }

                                                        }
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                            }
                                                        });

                                                    } else {

                                                        try {
                                                            // On any status other than "success", the "errors"
                                                            // text goes to CommonHelper.showError; if that key
                                                            // is missing, the exception is only logged.
                                                            CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }
                                        });


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the screen from the stored pass state alone. If newKey is present, it shows green with
     * the event name and reset button; otherwise it shows white with only the enter-code button.
     * newKey must already be set by setData for this to test the right member.
     */
    public void checkMemberPass(List<Members> membersList) {
        if (sharedPreferences.contains(newKey)) {
            eventName.setVisibility(View.VISIBLE);
            resetOtpButtton.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundColor(Color.GREEN);
            enterOtpButton.setVisibility(View.GONE);
        } else {
            Log.d(TAG, "key::in !shar");
            relativeLayout.setBackgroundColor(Color.WHITE);
            eventName.setVisibility(View.GONE);
            resetOtpButtton.setVisibility(View.GONE);
            enterOtpButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This must come before any other step here, because the colour lookups, MemberId and the
        // replayed code all read from this store.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        androidId = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        partnershipExpiryDate = (TextView) getView().findViewById(R.id.exp_date);
        versionInfo = (TextView) getView().findViewById(R.id.version);
        enterOtpButton = (Button) getView().findViewById(R.id.enter_otp_button);
        resetOtpButtton = (Button) getView().findViewById(R.id.reset_otp_button);
        userImage = (ImageView) getView().findViewById(R.id.user_image);
        eventName = (TextView) getView().findViewById(R.id.event_name);
        // With no stored "MEM_ID", MemberId is 0, so the replay below looks for "passscan_0".
        MemberId = sharedPreferences.getInt("MEM_ID", 0);
        relativeLayout = (RelativeLayout) getView().findViewById(R.id.pass_scanner_relative_layout);
        actualInTimeValue = (TextView) getView().findViewById(R.id.actual_in_time_value);
        actualTimeLayout = (LinearLayout) getView().findViewById(R.id.time_layout);


        // Color.parseColor throws IllegalArgumentException for malformed colour text, which would
        // stop the rest of this setup; the default colour string comes from resources.
        enterOtpButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        enterOtpButton.setTextColor(Color.WHITE);

        resetOtpButtton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        resetOtpButtton.setTextColor(Color.WHITE);


        // Rebuilds the key of the last accepted code for this member, so a code accepted earlier
        // is checked again each time the view is created.
        otpValue = "passscan_"+MemberId;
        if (sharedPreferences.contains(otpValue)) {
            Log.d(TAG, "coming in:::sharedContains:" + otpValue);
            Log.d(TAG, "coming in:::sharedContains:" + sharedPreferences.getString(otpValue, ""));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("otp", sharedPreferences.getString(otpValue, ""));
            // Mode 1 suppresses the "invalid code" toast when a matching local event exists, so an
            // outdated stored code is removed quietly when the screen opens.
            scanPass(jsonObject, 1);
        }
        enterOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog has two input fields. Their texts are joined with "-" to form the
                // code that scanPass checks.
                View promptsView = LayoutInflater.from(getContext()).inflate(R.layout.enter_otp_layout, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(promptsView);
                EditText otpText = (EditText) promptsView.findViewById(R.id.otp_edit_text);
                EditText otpTextPart2 = (EditText) promptsView.findViewById(R.id.otp_edit_text_part_2);
                otpTitleText = (TextView) getView().findViewById(R.id.otp_text);

                builder.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Emptiness is tested before trimming, so a field holding only spaces
                        // passes this check and then trims to an empty part.
                        if (!otpText.getText().toString().equals("") && !otpTextPart2.getText().toString().equals("")) {

                            // For example, the parts "12" and "420" give "12-420": the event id
                            // before the dash and the daily number after it.
                            String otp = otpText.getText().toString().trim()+"-"+otpTextPart2.getText().toString().trim();

                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("otp", otp);
                            // Mode 0 means a wrong code shows a toast, unlike the silent replay in
                            // onActivityCreated.
                            scanPass(jsonObject, 0);
                            Log.d(TAG, "onClick:OTPID " + otp);
                        } else {
                            Toast.makeText(getContext(), getString(R.string.enter_valid_otp_message), Toast.LENGTH_LONG).show();
                        }


                    }
                });

                builder.setNegativeButton(getString(R.string.dialog_option_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });

                builder.show();


            }
        });

        resetOtpButtton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOTP();
            }
        });

        // Shows the app's versionName in the label; a failed lookup is only logged and leaves the
        // label as it was.
        try {
            PackageManager manager = getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getContext().getPackageName(), 0);
            String version = info.versionName;
            versionInfo.setText("Version: " + version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called last, after views, preferences and listeners are ready, so whatever the host does
        // in response finds the fragment fully set up.
        mListener.setDataObject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the Uri only while attached; after onDetach, mListener is null and the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_qrcode, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Asks for confirmation, then returns the pass to the unaccepted state. Cancelling only closes
     * the dialog and keeps the stored code.
     */
    public void resetOTP() {
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .title(getString(R.string.button_reset_pass))
                .content(getString(R.string.reset_pass_message))
                .positiveText(getString(R.string.reset_label))
                .negativeText(getString(R.string.dialog_option_cancel))
                .cancelable(true)
                .positiveColor(getResources().getColor(android.R.color.holo_red_dark))
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                            // Same white state that checkMemberPass shows when no code is stored;
                            // the event name text is hidden, not cleared.
                            eventName.setVisibility(View.GONE);
                            relativeLayout.setBackgroundColor(Color.WHITE);
                            resetOtpButtton.setVisibility(View.GONE);

                            enterOtpButton.setVisibility(View.VISIBLE);
                            // Removing the key means the next onActivityCreated has nothing to
                            // replay and setData shows the white state.
                            editor.remove(otpValue);
                            editor.apply();
                            editor.commit();

                        }

                });

        builder.onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {

                dialog.dismiss();

            }
        });


        com.afollestad.materialdialogs.MaterialDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Checks a pass code against the daily formula and, on a match, stores it and shows the green
     * state; on a mismatch it removes the stored code. selectedMode 1 is the silent replay from
     * onActivityCreated, and 0 is a code typed by the user or sent through setMemberData.
     */
    public void scanPass(final JsonObject successObj, final int selectedMode) {

        Log.d(TAG, "scanPass:" + gson.toJson(successObj));

        String responseText = successObj.toString();
        // A JSON null "otp" takes the else branch, which clears the pass. If the key is absent,
        // get returns null and this line throws.
        if (!successObj.get("otp").isJsonNull()) {
            // When the fragment is detached, nothing happens: the UI is not touched and the stored
            // code is kept.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "coming in:::scanPass::" + gson.toJson(successObj));
                        String otpResponse = successObj.get("otp").getAsString();

                        Calendar now = Calendar.getInstance();
                        // Calendar.DATE is the day of the month, from 1 to 31. The expected code
                        // therefore changes daily, and a code accepted on an earlier day fails the
                        // replay and is removed.
                        int date = now.get(Calendar.DATE);

                        // Splits on any of the listed symbols and uses only the first piece as the
                        // event id; "12-420" gives ["12", "420"]. The array is empty only when the
                        // text is nothing but separators, such as "-".
                        String[] otpValues = otpResponse.split("[-+*/=~!@#$%^&*()_+,;]");

                        if(otpValues.length>0){
                            try {
                                // A first piece that is not a number throws NumberFormatException,
                                // which is only logged. No toast is shown and the stored code is
                                // kept.
                                int eventId = Integer.parseInt(otpValues[0]);
                                // Looks up the event by id and returns null when there is none;
                                // both outcomes still check the code with the same formula below.
                                Events eventData = Database.getEventData((eventId));
                                if(eventData !=null){

                                    Log.d(TAG, "onClick:OTP:"+eventId+" "+MemberId+date);

                                    // Example: event 12, member 5, day 7 gives 12*5*7 = 420, and
                                    // 420 % 1000 = 420, so the code is "12-420". Event 30, member
                                    // 50, day 15 gives 22500 % 1000 = 500, so "30-500".
                                    String newOtp = eventId + "-" + String.valueOf((eventId * MemberId * date)%1000);
                                    Log.d(TAG, "onClick:OTP::" + newOtp);
                                    // Exact text comparison, so only the "-" separator can match,
                                    // and a remainder of 7 must be typed as "12-7", not "12-007".
                                    if (newOtp.equals(otpResponse)) {


                                        if (getActivity() == null) {
                                            return;
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @RequiresApi(api = Build.VERSION_CODES.O)
                                            @Override
                                            public void run() {
                                                Log.d(TAG, "coming in ::: run");

                                                // Same text as newKey and otpValue once setData has
                                                // set MemberId, so the green state survives a
                                                // reload.
                                                String sharedKey = "passscan_" + MemberId;

                                                eventName.setVisibility(View.VISIBLE);
                                                eventName.setText(eventData.getName());
                                                resetOtpButtton.setVisibility(View.VISIBLE);

                                                Log.d(TAG, "run: Endtime"+eventData.getEventEndTime());
                                                relativeLayout.setBackgroundColor(Color.GREEN);
                                                enterOtpButton.setVisibility(View.GONE);
                                                // Stores the accepted code text itself;
                                                // onActivityCreated reads it back and checks it
                                                // again.
                                                editor.putString(sharedKey, otpResponse);
                                                editor.apply();
                                                editor.commit();


                                            }
                                        });

                                    }else{
                                        // Mode 1 is the silent replay, so only codes entered or
                                        // pushed with mode 0 show the toast here.
                                        if(selectedMode != 1) {
                                            Toast.makeText(getContext(), getString(R.string.enter_valid_otp_message), Toast.LENGTH_LONG).show();
                                        }
                                        // Removes the stored code, so the screen falls back to the
                                        // white state on the next setData or checkMemberPass.
                                        editor.remove(otpValue);
                                        editor.apply();
                                        editor.commit();
                                    }


                                }else{
                                    // No local event for the id: the same formula applies, and on
                                    // a match the pass turns green, but no event name is shown
                                    // because none is known.
                                    String newOtp = eventId + "-" + String.valueOf((eventId * MemberId * date)%1000);
                                    Log.d(TAG, "onClick:OTP "+ newOtp);
                                    if (newOtp.equals(otpResponse)) {

                                        if(getActivity() == null){
                                            return;
                                        }

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.d(TAG, "coming in ::: run");

                                                String sharedKey = "passscan_" + MemberId;
                                                Log.d(TAG, "scanPass:eventData else"+gson.toJson(eventData));


                                                eventName.setVisibility(View.VISIBLE);
                                                eventName.setVisibility(View.GONE);
                                                resetOtpButtton.setVisibility(View.VISIBLE);
                                                relativeLayout.setBackgroundColor(Color.GREEN);
                                                enterOtpButton.setVisibility(View.GONE);
                                                editor.putString(sharedKey, otpResponse);
                                                editor.apply();
                                                editor.commit();


                                            }
                                        });

                                    }else{
                                        // In this branch the toast is shown whatever the mode,
                                        // including the silent replay.
                                        Toast.makeText(getContext(), getString(R.string.enter_valid_otp_message), Toast.LENGTH_LONG).show();
                                        editor.remove(otpValue);
                                        editor.apply();
                                        editor.commit();
                                    }
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                            // Reached only when the split yields no pieces, that is, when the code
                            // is made of separators alone.
                            Toast.makeText(getContext(), ""+getString(R.string.enter_otp_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

        } else {


            // A JSON null code resets the screen to white with the enter button and removes the
            // stored code.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "elseeeeeeeeeeeeeeeeeeeee");
                        eventName.setVisibility(View.GONE);
                        relativeLayout.setBackgroundColor(Color.WHITE);
                        enterOtpButton.setVisibility(View.VISIBLE);
                        editor.remove(otpValue);
                        editor.apply();
                        editor.commit();

                    }
                });

            }


        }
    }


    /**
     * Fills the pass screen from the member JSON: photo, expiry text and colour, the pass or
     * staff-attendance state, and a 512x512 QR code. Which branch runs depends on whether the JSON
     * "id" text equals qrCode exactly; that choice also sets MemberId, newKey and otpValue for
     * later calls.
     */
    public void setData(final JSONObject jsondata, String qrCode, String lastSyncedTime, String eventNameText, List<StaffAttendance> staffAttendanceList) {
        Log.d(TAG, "Build.MODEL" + gson.toJson(jsondata));
        Log.d(TAG, Build.MODEL);
        Log.d(TAG, Build.MANUFACTURER);
        Log.d(TAG, "setData: list::" + gson.toJson(staffAttendanceList));
        // Device model and maker, joined with " - ", form the last field of the QR payload.
        final String newQR = Build.MODEL + " - " + Build.MANUFACTURER;
        final Bitmap bitMap;

        try {

            this.lastSyncedTime = lastSyncedTime;
            // A missing "id" throws JSONException; the outer catch at the end only logs it, and
            // nothing on screen is updated.
            String qrcode = jsondata.getString("id");
            // Three fallbacks lead to the user_loading placeholder: no "photo" key, JSON null, or
            // empty text. Glide also shows that placeholder while loading and on error.
            if (jsondata.has("photo")) {
                if (!jsondata.isNull("photo")) {
                     if (!jsondata.getString("photo").equals("")) {
                         RequestOptions options = new RequestOptions();
                         options.placeholder(R.drawable.user_loading);
                         options.error(R.drawable.user_loading);
                         Glide.with(getContext()).setDefaultRequestOptions(options).load(jsondata.getString("photo")).into(userImage);

                    } else {

                        userImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.user_loading));
                    }
                } else {

                    userImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.user_loading));
                }
            } else {

                userImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.user_loading));
            }
            // optString returns an empty string for a missing key, and the expiry check below
            // relies on that to show "not available".
            countryCode = jsondata.optString("countryCode");
            phoneNumber = jsondata.optString("mobileNumber1");
            partnershipExpiresOn = jsondata.optString("partnershipExpireOn");
            Log.d(TAG, "jsondata :" + countryCode + " " + phoneNumber+" "+partnershipExpiresOn);
            Log.d(TAG, "newKey::" + sharedPreferences.getString(qrCode, ""));

            Log.d(TAG, "eventNameText::" + eventNameText);


            // Exact text match: "42" and "42" take this branch, while an id of "42.0" against a
            // code of "42" takes the else branch.
            if (qrcode.equals(qrCode)) {

                otpValue = "passscan_" + qrcode;

                // This needs qrCode to be a plain integer. Text such as "42.0" would throw here,
                // be caught by the outer catch, and stop this setup, including the QR code.
                MemberId = Integer.parseInt(qrCode);
                newKey = "passscan_" + MemberId;
                staffAttendanceKey = "staffAttendance_" + MemberId;

                Log.d(TAG, "key::1::" + sharedPreferences.getString(staffAttendanceKey, ""));
                // A recorded staff in-time takes precedence: the background turns orange with the
                // in-time shown, and the green or white pass state is not applied.
                if (sharedPreferences.contains(staffAttendanceKey)) {

                    relativeLayout.setBackgroundColor(Color.parseColor("#FFA500"));
                    actualTimeLayout.setVisibility(View.VISIBLE);

                    // The stored in-time text is formatted by CommonHelper.formatOnlyTime before
                    // it is shown.
                    actualInTimeValue.setText("Actual In Time:  " + CommonHelper.formatOnlyTime(sharedPreferences.getString(staffAttendanceKey, "")));

                } else {
                    actualTimeLayout.setVisibility(View.GONE);

                    // The event name shown comes from the eventNameText parameter, not from the
                    // preferences, so it reflects the caller's current event.
                    if (sharedPreferences.contains(newKey)) {
                        Log.d(TAG, "key::in shar");

                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("otp", sharedPreferences.getString(otpValue, ""));
                        String eventName = sharedPreferences.getString(newKey, "");
                        this.eventName.setText(eventNameText);
                        this.eventName.setVisibility(View.VISIBLE);
                        resetOtpButtton.setVisibility(View.VISIBLE);
                        relativeLayout.setBackgroundColor(Color.GREEN);
                        enterOtpButton.setVisibility(View.GONE);

                    } else {
                        Log.d(TAG, "key::in !shar");
                        relativeLayout.setBackgroundColor(Color.WHITE);
                        eventName.setVisibility(View.GONE);
                        resetOtpButtton.setVisibility(View.GONE);
                        enterOtpButton.setVisibility(View.VISIBLE);
                    }
                }
                try {
                    // An empty expiry text, meaning a missing key or blank value, shows "not
                    // available"; validPartner is false, so the text turns red.
                    if (partnershipExpiresOn.equals("")) {
                        Log.d(TAG, "INSIDE IF ELSE" + partnershipExpiresOn);
                        validPartner = false;
                        partnershipExpiryDate.setText(getString(R.string.partnership_end_str) + " " + getString(R.string.member_info_partnership_not_available));
                    } else {
                        Log.d(TAG, "INSIDE IF IF" + jsondata.getString("partnershipExpireOn"));
                        Date cal = new Date();
                        // Parses a "yyyy-MM-dd" expiry and shows it as "dd-MMM-yyyy" in the
                        // default locale; a parse failure is logged and leaves both the text and
                        // validPartner as they were.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        if (!partnershipExpiresOn.equals("") && !partnershipExpiresOn.equals("null")) {
                            Date PartnershipDate = null;
                            try {
                                PartnershipDate = dateFormat.parse(partnershipExpiresOn);
                                SimpleDateFormat dates = new SimpleDateFormat("dd-MMM-yyyy");
                                String strDate = dates.format(PartnershipDate);
                                this.partnershipExpiryDate.setText(getString(R.string.partnership_end_str) + " " + strDate);
                                // Builds today's midnight for the comparison. The pattern
                                // "d:M:yyyy h:m:s" means getCurrentDate must return
                                // day:month:year; if parsing fails, timestampToday stays 0 and any
                                // parsed expiry counts as valid.
                                String current_date = new AgeCalculation().getCurrentDate() + " 00:00:00";
                                long timestampToday = 0;
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat("d:M:yyyy h:m:s");
                                    if (!current_date.equals("")) {
                                        Date parsedDate = sdf.parse(current_date);
                                        timestampToday = parsedDate.getTime() / 1000;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Compares whole seconds, so an expiry date equal to today is
                                // still valid, because its midnight equals today's midnight.
                                if ((PartnershipDate.getTime() / 1000) >= timestampToday) {
                                    validPartner = true;
                                } else {
                                    validPartner = false;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();
                com.google.zxing.common.BitMatrix bitMatrix = null;
                try {
                    // The payload is "id, countryCode phone, lastSyncedTime, androidId, model -
                    // maker", encoded as a 512 by 512 QR matrix.
                    bitMatrix = writer.encode(qrCode + ", " + countryCode + " " + phoneNumber + ", " + lastSyncedTime + ", " + androidId + ", " + newQR, BarcodeFormat.QR_CODE, 512, 512);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "In onclick 1");
                Log.d(TAG, "id==>" + qrCode);
                Log.d(TAG, "countrycode==>" + countryCode);
                Log.d(TAG, "phnumb==>" + phoneNumber);
                Log.d(TAG, "lastS==>" + lastSyncedTime);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                // Copies the matrix pixel by pixel: set modules become black and all others white;
                // RGB_565 has no alpha channel.
                bitMap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        bitMap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }
                // Black expiry text for a valid partner and red (#F20505) otherwise, using the
                // result computed above.
                if (validPartner) {
                    partnershipExpiryDate.setTextColor(Color.parseColor("#000000"));
                } else {
                    partnershipExpiryDate.setTextColor(Color.parseColor("#F20505"));
                }

                ((ImageView) getView().findViewById(R.id.barcode_image)).setImageBitmap(bitMap);

            } else {

                // The id differs from the given code: the member id is taken from the id's integer part.
                // Failures here are only logged; the QR code is still drawn.
                try {
                    actualTimeLayout.setVisibility(View.GONE);
                    Log.d(TAG, "coming in:::id:" + qrcode);
                    // For an id such as "42.0", the dot is at index 2, so the part before it is
                    // "42", MemberId becomes 42, and both keys become "passscan_42". With no dot,
                    // indexOf returns -1 and substring throws, so MemberId and both keys keep
                    // their earlier values.
                    int indexId1 = qrcode.indexOf(".");
                    String numberOnly1 = qrcode.substring(0, indexId1);
                    Log.d(TAG, "coming in:::id:" + numberOnly1);
                    MemberId = Integer.parseInt(numberOnly1);
                    newKey = "passscan_" + MemberId;
                    otpValue = "passscan_" + MemberId;

                    Log.d(TAG, "key::2::" + sharedPreferences.getString(otpValue, ""));


                    // Same green or white choice as in the matching branch, but driven by the key
                    // built from the integer part of the id.
                    if (sharedPreferences.contains(newKey)) {
                        Log.d(TAG, "key::in shar");
                        Log.d(TAG, "coming in:::id:" + otpValue);
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("otp", sharedPreferences.getString(otpValue, ""));
                        eventName.setText(eventNameText);
                        eventName.setVisibility(View.VISIBLE);
                        resetOtpButtton.setVisibility(View.VISIBLE);
                        relativeLayout.setBackgroundColor(Color.GREEN);
                        enterOtpButton.setVisibility(View.GONE);

                    } else {
                        Log.d(TAG, "key::in !shar");
                        relativeLayout.setBackgroundColor(Color.WHITE);
                        eventName.setVisibility(View.GONE);
                        resetOtpButtton.setVisibility(View.GONE);
                        enterOtpButton.setVisibility(View.VISIBLE);
                    }
                    // Here the test is whether the key exists, not whether it is empty. A present
                    // key whose value is empty or "null" skips both paths and leaves the expiry
                    // text and validPartner unchanged.
                    if (!jsondata.has("partnershipExpireOn")) {
                        Log.d(TAG, "else else");
                        validPartner = false;
                        partnershipExpiryDate.setText(getString(R.string.partnership_end_str) + " " + getString(R.string.member_info_partnership_not_available));
                    } else {
                        Log.d(TAG, "else if");
                        Date cal = new Date();
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        if (!partnershipExpiresOn.equals("") && !partnershipExpiresOn.equals("null")) {
                            Date PartnershipDate = null;
                            try {
                                PartnershipDate = dateFormat.parse(partnershipExpiresOn);
                                SimpleDateFormat dates = new SimpleDateFormat("dd-MMM-yyyy");
                                String strDate = dates.format(PartnershipDate);
                                this.partnershipExpiryDate.setText(getString(R.string.partnership_end_str) + " " + strDate);
                                String current_date = new AgeCalculation().getCurrentDate() + " 00:00:00";
                                long timestampToday = 0;
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat("d:M:yyyy h:m:s");
                                    if (!current_date.equals("")) {
                                        Date parsedDate = sdf.parse(current_date);
                                        timestampToday = parsedDate.getTime() / 1000;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if ((PartnershipDate.getTime() / 1000) >= timestampToday) {
                                    validPartner = true;
                                } else {
                                    validPartner = false;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();
                try {
                    if (qrcode instanceof String) {
                        Log.d(TAG, "TEST 1");
                        try {
                            // Normalises the id for the payload, so "42.0" becomes 42.0 and then
                            // "42". If neither parse succeeds, the exception is logged and qrcode
                            // keeps its original text.
                            qrcode = (int)Double.parseDouble(qrcode) +"";

                        }
                        catch (Exception e) {
                            qrcode = Integer.parseInt(qrcode) +"";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                com.google.zxing.common.BitMatrix bitMatrix = null;
                try {
                    // Same payload layout as the matching branch, but with the normalised integer
                    // id in the first field.
                    bitMatrix = writer.encode(qrcode + ", " + countryCode + " " + phoneNumber + ", " + lastSyncedTime + ", " + androidId + ", " + newQR, BarcodeFormat.QR_CODE, 512, 512);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                bitMap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        bitMap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }
                if (validPartner) {
                    partnershipExpiryDate.setTextColor(Color.parseColor("#000000"));
                } else {
                    partnershipExpiryDate.setTextColor(Color.parseColor("#F20505"));
                }

                ((ImageView) getView().findViewById(R.id.barcode_image)).setImageBitmap(bitMap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the latest attendance data to the member currently on screen. Only entries whose id
     * equals MemberId are acted on, and each duplicate match is handled again in turn.
     */
    public void setMemberData(JsonObject jsonObject, List<Members> membersList) {
        if(membersList.size()>0){
            for(int i=0;i<membersList.size();i++){
                if(membersList.get(i).getId() == MemberId){
                    Log.d(TAG, "data::::>"+membersList.get(i).getId()+" "+MemberId+"  "+gson.toJson(membersList.get(i).getEvents()));
                    // No current event clears the pass directly, without a confirmation dialog.
                    // When an event exists, the given code is checked again in mode 0, so a
                    // mismatch shows the toast.
                    if(membersList.get(i).getEvents() == null){
                        Log.d(TAG, "data::::2>"+membersList.get(i).getId()+" "+MemberId);
                        eventName.setVisibility(View.GONE);
                        relativeLayout.setBackgroundColor(Color.WHITE);
                        enterOtpButton.setVisibility(View.VISIBLE);
                        editor.remove(otpValue);
                        editor.apply();
                        editor.commit();

                    }else{
                        scanPass(jsonObject,0);
                    }

                }
            }

        }


    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri passed to onButtonPressed while the fragment is attached.
         */
        void onFragmentInteraction(Uri uri);

        /**
         * Called once at the end of onActivityCreated, when the preferences, views and button
         * listeners are ready.
         */
        void setDataObject();
    }
}
