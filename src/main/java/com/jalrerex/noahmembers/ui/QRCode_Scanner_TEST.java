/*
 * Records member attendance for an event by scanning a member's QR code, looking up the scanned
 * member and their family on the server, and letting the operator tick who is entering. Each
 * ticked member is then verified and confirmed in turn. Scanning starts in onCreate through
 * initiateScan, and the result arrives in onActivityResult. That method posts to myFamily and
 * opens a selection dialog that fills the allFamilyId queue. verifyMember, approveEntry,
 * otpScanPass and sendOtp post to the attendance endpoints on OkHttp worker threads and update
 * views only inside runOnUiThread. The shared cursor pos walks the queue: each finished member
 * either advances pos and calls updateView or, past the last entry, starts a new scan. When the
 * intent carries otpFlag or candyPhoneFlag, scanning is skipped and otpScanPass verifies the given
 * memberId directly.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.OtpHistory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * The activity keeps its state in fields that the scan, selection, verify, confirm and OTP
 * callbacks all share, so the order in which those callbacks run decides which member and which
 * queue position a handler acts on. Network replies arrive on worker threads, and every view
 * change is posted back to the UI thread before it touches a widget.
 */
public class QRCode_Scanner_TEST extends AppCompatActivity {

    /**
     * Name of the private preferences file read in onCreate. It supplies OPTIONS, the JSON that
     * holds the salutation map, and M_COLOR, the colour used for the toolbar, the status bar, the
     * positive dialog buttons and the OTP dialog header.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    static final String TAG = QRCode_Scanner_TEST.class.getSimpleName();

    Toolbar toolbar;
    Button scanAgain;
    /**
     * These containers are switched together so the screen shows one outcome at a time: member
     * details, an error message, the rescan button, or the approve and decline buttons. Every
     * result handler sets several of them at once, so a new handler should set all four to avoid
     * leaving panels from an earlier member visible.
     */
    LinearLayout memberInfo, errorContainer, rescanAgainContainer, familyMemberscontainer, approveDeclineContainer;
    TextView barcodeResult;

    ImageView image, verifiedBadge;
    TextView memberIdPasses, name, number, entryTime, exitTime, partnershipEndDate, selectedEventLabel, selectedEventInfo;
    TextView selectedMemberLabel, selectedMemberInfo, selectedMemberNumber, selectMember;
    Button approve, decline, close, sendOTP;
    /**
     * Both come from the launching intent and default to 0. They are sent with every verify and
     * confirm request, and eventId is also sent to generateOTP and stored in each OTP history
     * record.
     */
    int eventId;
    int mode;
    /**
     * OTPStr holds the code returned by generateOTP, and the OTP entry popup compares typed input
     * against it on the device. allOptions is the raw OPTIONS preference string that is parsed
     * once in onCreate.
     */
    String OTPStr = "", allOptions;
    /**
     * Camera index passed to the scanner. The initial 1 is always replaced in onCreate by the
     * CameraID extra, which defaults to 0 when the extra is absent.
     */
    int cameraId = 1;
    TextView alertTextView;
    RelativeLayout selectEventContainer, alertLayout;

    /**
     * Builds the verify, confirm and generateOTP requests. The family lookup in onActivityResult
     * uses the separate dBHelper instance declared further down.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Sent as the otp field of the verify requests built in otpScanPass and verifyMember.
     */
    String otpValue = "";
    /**
     * Member ID taken from the memberId intent extra. onCreate converts it to a string and passes
     * it to otpScanPass on the path that skips scanning.
     */
    int memberId = 0;
    /**
     * Ordered queue of member ID strings ticked in the selection dialog; pos indexes into it. The
     * list is replaced with a new empty list every time the selection dialog is shown, and the
     * checkbox listeners append or remove IDs in tick order.
     */
    List<String> allFamilyId = new ArrayList<>();
    /**
     * The scanned member as parsed from the myFamily reply. verifyMember compares queued IDs
     * against its id first, so it must be set before any verification from the queue runs.
     */
    Members membersObj;
    /**
     * Family members parsed from the myFamily reply, in array order. verifyMember searches it for
     * any queued ID that is not the scanned member's.
     */
    List<Members> familyMembersList;
    /**
     * Checkbox of the scanned member in the selection dialog. The Done handler reads it to decide
     * whether the scanned member stays in the queue.
     */
    CheckBox checkBox;
    LinearLayout selectMemberContainer;
    /**
     * Index into allFamilyId for the member being checked. It is reset to 0 when the selection
     * dialog opens and advanced by the OTP Done button, Close, and every rescan button that
     * follows the advance rule.
     */
    int pos = 0;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    Gson gson = new Gson();

    /**
     * Map from salutation codes to display text, taken from the OPTIONS preference. verifyMember
     * shows the mapped text when the code is a key here and the raw code otherwise.
     */
    JsonObject salutationOptions;
    ZDBHelper dBHelper = new ZDBHelper();

    /**
     * otpSelected and candyPhoneSelected come from the intent; when either is true, a successful
     * verify or confirm simply closes the screen. isMember gates the request in otpScanPass and is
     * set when a flag is present or when a scanned ID parses to a positive number.
     */
    boolean otpSelected = false, candyPhoneSelected = false, isMember = false;
    /**
     * ID of the member currently in focus. It holds the scanned ID after onActivityResult, then
     * each queued ID as verifyMember runs. The selection dialog compares it with the returned
     * member ID to pre-tick the scanned member.
     */
    String memberLiveId = "";
    /**
     * OTP last written into the OTP dialog. storeOtp saves this value, so the dialog must set it
     * before its Done button can be pressed.
     */
    String otpValueNew = "";


    /**
     * Binds the views, applies the stored colour, reads the launch extras and then either opens
     * the scanner or verifies the given member straight away. Views bound here are shared by every
     * later handler.
     */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qrcode_scanner_test);

        // barcodeResult, alertLayout, alertTextView, entryTime, exitTime and sendOTP are bound
        // only here. Later methods re-bind other views but rely on these references staying valid.
        scanAgain = (Button) findViewById(R.id.rescan_again);
        memberInfo = (LinearLayout) findViewById(R.id.member_info);
        errorContainer = (LinearLayout) findViewById(R.id.error_container);
        barcodeResult = (TextView) findViewById(R.id.barcode_result);
        rescanAgainContainer = (LinearLayout) findViewById(R.id.rescan_again_container);
        approveDeclineContainer = (LinearLayout) findViewById(R.id.approve_decline_container);
        approve = (Button) findViewById(R.id.confirm);
        decline = (Button) findViewById(R.id.decline);
        sendOTP = (Button) findViewById(R.id.send_otp);
        image = (ImageView) findViewById(R.id.member_image);
        name = (TextView) findViewById(R.id.member_name);
        verifiedBadge = (ImageView) findViewById(R.id.verified_badge);
        number = (TextView) findViewById(R.id.member_number);
        entryTime = (TextView) findViewById(R.id.entry_time);
        exitTime = (TextView) findViewById(R.id.exit_time);
        partnershipEndDate = (TextView) findViewById(R.id.partnership_end_date);
        alertLayout = (RelativeLayout) findViewById(R.id.alert_list_layout);
        alertTextView = (TextView) findViewById(R.id.alert_list_label);

        // Result panels start hidden; a scan or verify handler reveals the right ones once a reply
        // arrives.
        memberInfo.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        entryTime.setVisibility(View.GONE);
        exitTime.setVisibility(View.GONE);
        partnershipEndDate.setVisibility(View.GONE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_validate_pass));

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The code expects OPTIONS to hold a JSON object that contains a salutation object. The
        // extracted map is read by every call to verifyMember.
        allOptions = sharedPreferences.getString("OPTIONS", "");
        JsonObject options = gson.fromJson(allOptions, JsonObject.class);
        salutationOptions = options.getAsJsonObject("salutation");

        // The same M_COLOR value, with the default_color resource as fallback, colours the status
        // bar below, the positive dialog buttons and the OTP dialog header.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Status-bar colouring sits in its own try so a failure there is only logged and onCreate
        // continues. setStatusBarColor only takes effect when the window draws system bar
        // backgrounds and the translucent status flag is cleared, hence the two flag calls first.
        try {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Missing extras fall back to 0 or false, so a plain launch opens the scanner on camera 0
        // for event 0 in mode 0.
        Intent input = this.getIntent();
        eventId = input.getIntExtra("EventID", 0);
        cameraId = input.getIntExtra("CameraID", 0);
        mode = input.getIntExtra("mode", 0);
        otpSelected = input.getBooleanExtra("otpFlag", false);
        candyPhoneSelected = input.getBooleanExtra("candyPhoneFlag", false);
        memberId = input.getIntExtra("memberId", 0);
        Log.d(TAG, "EVENT => " + eventId + " || cameraId => " + cameraId + " || mode => "+ mode);

        if (candyPhoneSelected) {
            Log.d(TAG, "CANDY PHONE");
        }
        // Local string form of the memberId field, shadowing it. A missing extra gives the string
        // "0".
        String memberId = String.valueOf(this.memberId);
        // Either flag marks the ID as a member up front and sends it straight to verification
        // instead of opening the scanner. On a successful reply that path closes the activity.
        if (otpSelected || candyPhoneSelected) {
            isMember = true;
            otpScanPass(memberId);
        } else {
            initiateScan();
        }

    }

    /**
     * Launches the ZXing scanner for QR codes only, in any orientation, with a beep, on the camera
     * chosen by CameraID. The decoded text comes back through onActivityResult, which every path
     * that calls this method relies on to continue.
     */
    final void initiateScan() {
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        scanIntegrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
        scanIntegrator.setDesiredBarcodeFormats(new String[]{"QR_CODE"});
        scanIntegrator.setPrompt("");
        scanIntegrator.setOrientationLocked(false);


        scanIntegrator.setBeepEnabled(true);
        scanIntegrator.setCameraId(cameraId);

        scanIntegrator.initiateScan();

    }


    /**
     * Handles the scanner result. A cancelled scan leaves the screen. A decoded code is reduced to
     * a member ID and sent to myFamily, and the reply opens the family selection dialog that fills
     * the verification queue.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //retrieve scan result
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null when the request code does not belong to the scanner,
        // so that case falls through to the default handling at the bottom.
        if (scanningResult != null) {

            // Null contents means the user backed out of the scanner, so the activity closes
            // instead of showing an empty result.
            if (scanningResult.getContents() == null) {
                onBackPressed();
            } else {
                alertLayout.setVisibility(View.GONE);
                String scanContent = scanningResult.getContents();
                Log.d(TAG, "MEMBER ID STR => " + scanContent);
                // Only the first comma-separated field is used as the member ID; for scanned text
                // "42,abc" the ID is "42".
                String memberId = TextUtils.split(scanContent, ",")[0];
                Log.d(TAG, "MEMBER ID => " + memberId);
                try {
                    if (memberId instanceof String) {
                        Log.d(TAG, "TEST 1");
                        // The ID is normalised through a double so decimal or exponent forms
                        // become a plain integer string. "42.0" parses to 42.0, casts to 42 and
                        // becomes "42", and "1e3" becomes "1000". If the text is not numeric, both
                        // parses throw, the outer catch logs the exception, memberId keeps the
                        // scanned text and isMember stays as it was.
                        int m = -1;
                        try {
                            m = (int) Double.parseDouble(memberId);
                            memberId = m + "";
                        } catch (Exception e) {
                            m = Integer.parseInt(memberId);
                            memberId = m + "";
                        }

                        int l = Integer.parseInt(memberId);
                        // Only a positive ID marks the scan as a member. "0" or "-3" parse but
                        // leave isMember unchanged.
                        if (l > 0) {
                            Log.d(TAG, "TEST 2");
                            isMember = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The normalised ID becomes the live ID. The selection dialog later compares it
                // with the member ID returned by the server to decide whether to pre-tick the
                // scanned member.
                memberLiveId = memberId;
                // With no network, no request is sent and no message is shown, so the screen stays
                // as it was after the scanner closed.
                if (new NetworkConnectivity(QRCode_Scanner_TEST.this).isNetworkAvailable()) {
                    try {
                        JSONObject params = new JSONObject();
                        params.put("memberId",  memberLiveId);
                        Log.d(TAG, "params::"+ gson.toJson(params));
                        // Blocking progress dialog that the user cannot cancel. The failure
                        // handler, the success path and the parse-failure path in the callback
                        // each dismiss it.
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(QRCode_Scanner_TEST.this, R.style.AppTheme));
                        builder.content(getString(R.string.loading_message));
                        builder.progress(true, 0);
                        builder.cancelable(false);
                        builder.progressIndeterminateStyle(true);
                        final MaterialDialog addLocationDialog = builder.show();
                        // The family lookup sends only memberId to myFamily. When formSubmit
                        // returns null, nothing is queued.
                        Call call = dBHelper.formSubmit(QRCode_Scanner_TEST.this,"myFamily", params, "POST");
                        if (call != null) {

                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                                    QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            Toast.makeText(QRCode_Scanner_TEST.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }


                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) {
                                    try {
                                        final String data = response.body().string();
                                        response.body().close();
                                        Log.d(TAG, data);

                                        final JSONObject jsonObj = new JSONObject(data);
                                        QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                try {
                                                    addLocationDialog.dismiss();

                                                    // matches needs the whole status string to match the
                                                    // pattern, so only a status of exactly "success"
                                                    // takes this branch.
                                                    if (jsonObj.getString("status").matches("success")) {

                                                        // Each member field is copied only when the key is
                                                        // present, not JSON null and not an empty string.
                                                        // Absent values stay at whatever a new Members
                                                        // holds.
                                                        JSONObject jObj = jsonObj.getJSONObject("member");
                                                        membersObj = new Members();

                                                        if (jObj.has("id") && !jObj.isNull("id")) {
                                                            membersObj.setId(jObj.getInt("id"));
                                                        }
                                                        if (jObj.has("userId") && !jObj.isNull("userId")) {
                                                            membersObj.setUserId(jObj.getInt("userId"));
                                                        }
                                                        if (jObj.has("salutation") && !jObj.isNull("salutation")
                                                                && !jObj.getString("salutation").equals("") && jObj.getString("salutation") != null) {
                                                            membersObj.setSalutation(jObj.getString("salutation"));
                                                        }
                                                        if (jObj.has("firstName") && !jObj.isNull("firstName")
                                                                && !jObj.getString("firstName").equals("") && jObj.getString("firstName") != null) {
                                                            membersObj.setFirstName(jObj.getString("firstName"));
                                                        }
                                                        if (jObj.has("lastName") && !jObj.isNull("lastName")
                                                                && !jObj.getString("lastName").equals("") && jObj.getString("lastName") != null) {
                                                            membersObj.setLastName(jObj.getString("lastName"));
                                                        }
                                                        if (jObj.has("countryCode") && !jObj.isNull("countryCode")
                                                                && !jObj.getString("countryCode").equals("") && jObj.getString("countryCode") != null) {
                                                            membersObj.setCountryCode(jObj.getString("countryCode"));
                                                        }
                                                        if (jObj.has("mobileNumber1") && !jObj.isNull("mobileNumber1")
                                                                && !jObj.getString("mobileNumber1").equals("") && jObj.getString("mobileNumber1") != null) {
                                                            membersObj.setMemberMobileNumber(jObj.getString("mobileNumber1"));
                                                        }
                                                        if (jObj.has("photo") && !jObj.isNull("photo")
                                                                && !jObj.getString("photo").equals("") && jObj.getString("photo") != null) {
                                                            membersObj.setPicture(jObj.getString("photo"));
                                                        }

                                                        // getJSONArray throws if familyMembers is missing.
                                                        // That exception lands in the catch inside this
                                                        // Runnable and is only logged; the progress dialog
                                                        // was already dismissed above, so the screen shows
                                                        // nothing new.
                                                        JSONArray jArr = jsonObj.getJSONArray("familyMembers");
                                                        familyMembersList = new ArrayList<>();
                                                        if (jArr.length() > 0) {
                                                            for (int i = 0; i < jArr.length(); i++) {
                                                                // Every family entry is parsed with the same field
                                                                // rules as the scanned member and appended in array
                                                                // order, which is also the order the selection rows
                                                                // appear in.
                                                                if (jArr.getJSONObject(i) != null) {
                                                                    JSONObject jObj1 = jArr.getJSONObject(i);
                                                                    Members data = new Members();

                                                                    if (jObj1.has("id") && !jObj1.isNull("id")) {
                                                                        data.setId(jObj1.getInt("id"));
                                                                    }
                                                                    if (jObj1.has("userId") && !jObj1.isNull("userId")) {
                                                                        data.setUserId(jObj1.getInt("userId"));
                                                                    }
                                                                    if (jObj1.has("salutation") && !jObj1.isNull("salutation")
                                                                            && !jObj1.getString("salutation").equals("") && jObj1.getString("salutation") != null) {
                                                                        data.setSalutation(jObj1.getString("salutation"));
                                                                    }
                                                                    if (jObj1.has("firstName") && !jObj1.isNull("firstName")
                                                                            && !jObj1.getString("firstName").equals("") && jObj1.getString("firstName") != null) {
                                                                        data.setFirstName(jObj1.getString("firstName"));
                                                                    }
                                                                    if (jObj1.has("lastName") && !jObj1.isNull("lastName")
                                                                            && !jObj1.getString("lastName").equals("") && jObj1.getString("lastName") != null) {
                                                                        data.setLastName(jObj1.getString("lastName"));
                                                                    }
                                                                    if (jObj1.has("countryCode") && !jObj1.isNull("countryCode")
                                                                            && !jObj1.getString("countryCode").equals("") && jObj1.getString("countryCode") != null) {
                                                                        data.setCountryCode(jObj1.getString("countryCode"));
                                                                    }
                                                                    if (jObj1.has("mobileNumber1") && !jObj1.isNull("mobileNumber1")
                                                                            && !jObj1.getString("mobileNumber1").equals("") && jObj1.getString("mobileNumber1") != null) {
                                                                        data.setMemberMobileNumber(jObj1.getString("mobileNumber1"));
                                                                    }
                                                                    if (jObj1.has("photo") && !jObj1.isNull("photo")
                                                                            && !jObj1.getString("photo").equals("") && jObj1.getString("photo") != null) {
                                                                        data.setPicture(jObj1.getString("photo"));
                                                                    }
                                                                    familyMembersList.add(data);
                                                                    addLocationDialog.dismiss();
                                                                }
                                                            }
                                                        }


                                                        // The selection dialog uses the
                                                        // members_pass_selector layout. Its event picker is
                                                        // hidden because the event is fixed by the launching
                                                        // intent.
                                                        View passesSelectLayout = getLayoutInflater().inflate(R.layout.members_pass_selector, null);

                                                        selectedMemberLabel = (TextView) passesSelectLayout.findViewById(R.id.select_member_label);
                                                        selectedMemberInfo = (TextView) passesSelectLayout.findViewById(R.id.selected_member);
                                                        selectedMemberNumber = (TextView) passesSelectLayout.findViewById(R.id.selected_member_number);
                                                        selectMemberContainer = (LinearLayout) passesSelectLayout.findViewById(R.id.select_member_container);
                                                        selectMember = (TextView) passesSelectLayout.findViewById(R.id.select_member);
                                                        memberIdPasses = (TextView) passesSelectLayout.findViewById(R.id.memberId);
                                                        checkBox = (CheckBox) passesSelectLayout.findViewById(R.id.checkbox);

                                                        familyMemberscontainer = (LinearLayout) passesSelectLayout.findViewById(R.id.familyMemberscontainer);

                                                        selectedEventLabel = (TextView) passesSelectLayout.findViewById(R.id.select_event_label);
                                                        selectedEventInfo = (TextView) passesSelectLayout.findViewById(R.id.selected_event);
                                                        selectEventContainer = (RelativeLayout) passesSelectLayout.findViewById(R.id.select_event_container);

                                                        selectedEventLabel.setVisibility(View.GONE);
                                                        selectedEventInfo.setVisibility(View.GONE);
                                                        selectEventContainer.setVisibility(View.GONE);

                                                        MaterialDialog.Builder builder = new MaterialDialog.Builder(QRCode_Scanner_TEST.this);
                                                        builder.customView(passesSelectLayout, true);
                                                        builder.positiveText(QRCode_Scanner_TEST.this.getString(R.string.done));
                                                        builder.negativeText(QRCode_Scanner_TEST.this.getString(R.string.dialog_option_cancel));
                                                        // autoDismiss is off so that pressing Done with
                                                        // nothing ticked can show a toast and keep the
                                                        // dialog open. Each button handler therefore
                                                        // dismisses the dialog itself.
                                                        builder.autoDismiss(false);
                                                        builder.negativeColor(QRCode_Scanner_TEST.this.getResources().getColor(android.R.color.black));
                                                        builder.positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", QRCode_Scanner_TEST.this.getString(R.string.default_color))));
                                                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                                            {
                                                                // Done needs at least one ticked member. The scanned
                                                                // member's ID is removed and re-appended only when
                                                                // its box is ticked, so it is verified last. For
                                                                // example, with the scanned 10 pre-ticked and family
                                                                // 11 and 12 ticked afterwards, ["10","11","12"]
                                                                // becomes ["11","12","10"]. Verification then starts
                                                                // at pos, which onShow reset to 0.
                                                                if (allFamilyId.size() > 0) {
                                                                    allFamilyId.remove(memberLiveId);
                                                                    if (checkBox.isChecked()) {
                                                                        allFamilyId.add(memberLiveId);
                                                                    }
                                                                    Log.d(TAG, "possss:" + allFamilyId.size() + " " + pos);
                                                                    updateView(allFamilyId.get(pos));
                                                                    dialog.dismiss();
                                                                } else {
                                                                    Toast.makeText(QRCode_Scanner_TEST.this, QRCode_Scanner_TEST.this.getString(R.string.select_atleast_one_member), Toast.LENGTH_SHORT).show();
                                                                }

                                                            }
                                                        });
                                                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                                            {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        // onShow resets the queue and cursor, fills in the
                                                        // scanned member, and adds one checkbox row per
                                                        // family member. Because the queue is rebuilt here,
                                                        // any earlier selection is discarded each time the
                                                        // dialog appears.
                                                        builder.showListener(new DialogInterface.OnShowListener() {
                                                            @Override
                                                            public void onShow(DialogInterface dialogInterface) {
                                                                allFamilyId = new ArrayList<>();
                                                                pos = 0;
                                                                String memberFullName = membersObj.getFirstName() + " " + membersObj.getLastName();
                                                                selectedMemberInfo.setText(memberFullName);
                                                                selectedMemberNumber.setText(CommonHelper.formatPhoneNumber(membersObj.getMemberMobileNumber(), membersObj.getCountryCode()));
                                                                memberIdPasses.setText(membersObj.getId() + "");

                                                                familyMemberscontainer.setVisibility(View.VISIBLE);
                                                                // The family container is hidden only when the list
                                                                // is null; an empty list leaves it visible with no
                                                                // rows.
                                                                if (familyMembersList != null ) {
                                                                    if (familyMembersList.size() > 0) {
                                                                        familyMemberscontainer.setVisibility(View.VISIBLE);

                                                                        for (int i = 0; i < familyMembersList.size(); i++) {
                                                                            // Each row is a member_card_checkbox view whose
                                                                            // memberId TextView stores that member's ID. The
                                                                            // row's checkbox listener reads the ID back from
                                                                            // that text, so the text must match the ID string
                                                                            // verifyMember will parse.
                                                                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                                            View listAddLayout = inflater.inflate(R.layout.member_card_checkbox, null);

                                                                            final CheckBox checkBox = (CheckBox) listAddLayout.findViewById(R.id.checkbox);
                                                                            final TextView textView = (TextView) listAddLayout.findViewById(R.id.selected_member);
                                                                            final TextView memberId = (TextView) listAddLayout.findViewById(R.id.memberId);
                                                                            memberId.setText(familyMembersList.get(i).getId() + "");
                                                                            String fullName = familyMembersList.get(i).getFirstName() + " " + familyMembersList.get(i).getLastName();

                                                                            Log.d(TAG, "name::" + familyMembersList.get(i).getFirstName());
                                                                            textView.setText(fullName);
                                                                            familyMemberscontainer.addView(listAddLayout);


                                                                            // Ticking a row appends its ID and unticking removes
                                                                            // the first matching entry, so the queue order
                                                                            // follows the order in which boxes were ticked.
                                                                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                                @Override
                                                                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                                                                    if (isChecked) {
                                                                                        allFamilyId.add(memberId.getText().toString());
                                                                                    } else {
                                                                                        allFamilyId.remove(memberId.getText().toString());
                                                                                    }
                                                                                }
                                                                            });
                                                                            // Tapping the name toggles the box, which fires the
                                                                            // listener above and updates the queue.
                                                                            textView.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    checkBox.toggle();
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                } else {
                                                                    familyMemberscontainer.setVisibility(View.GONE);
                                                                }
                                                                // The scanned member is pre-ticked when the member
                                                                // ID returned by the server equals the scanned ID.
                                                                // setChecked runs before the listener below is
                                                                // attached, so the listener does not fire and the ID
                                                                // is added by hand. Attaching the listener first
                                                                // would add the ID twice.
                                                                if (memberIdPasses.getText().toString().equals(memberLiveId)) {
                                                                    checkBox.setChecked(true);
                                                                    allFamilyId.add(memberLiveId);
                                                                }

                                                                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                                                        if (!isChecked) {
                                                                            allFamilyId.remove(memberIdPasses.getText().toString());
                                                                        } else {
                                                                            allFamilyId.add(memberIdPasses.getText().toString());
                                                                        }
                                                                    }
                                                                });
                                                                // Tapping the scanned member's name toggles its box,
                                                                // going through the listener just attached.
                                                                selectedMemberInfo.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        checkBox.toggle();
                                                                    }
                                                                });

                                                            }
                                                        });
                                                        builder.show();
                                                    } else {
                                                        // A non-success reply shows the server's errors text
                                                        // through the common error helper. If the errors key
                                                        // is missing, the exception is only logged.
                                                        try {
                                                            CommonHelper.showError(QRCode_Scanner_TEST.this, jsonObj.getString("errors"));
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
                                        // Any failure reading or parsing the reply shows the
                                        // invalid-pass panel. Its button reopens the scanner
                                        // rather than stepping through the queue, since no queue
                                        // exists yet.
                                        QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                barcodeResult.setText(getString(R.string.invalid_pass_message));
                                                errorContainer.setVisibility(View.VISIBLE);
                                                memberInfo.setVisibility(View.GONE);
                                                approveDeclineContainer.setVisibility(View.GONE);
                                                rescanAgainContainer.setVisibility(View.VISIBLE);
                                                scanAgain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        initiateScan();
                                                    }
                                                });
                                            }
                                        });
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
        } else {
            // Results that do not come from the scanner show a short toast and go to the default
            // handler.
            Toast.makeText(this, "BLANK", Toast.LENGTH_SHORT).show();
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    /**
     * The toolbar's up arrow acts like the back key; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Verifies a single member by ID without scanning; onCreate uses it when the activity starts
     * with otpFlag or candyPhoneFlag. It posts to member/attendance/verify. On success it closes
     * the screen if either flag is set; otherwise it shows the OTP dialog or moves along the queue
     * the same way approveEntry does.
     */
    public void otpScanPass(String memberId) {
        // Re-binds the views and also binds close, which onCreate does not. barcodeResult and
        // alertLayout are still the references bound in onCreate.
        scanAgain = (Button) findViewById(R.id.rescan_again);
        memberInfo = (LinearLayout) findViewById(R.id.member_info);
        errorContainer = (LinearLayout) findViewById(R.id.error_container);
        rescanAgainContainer = (LinearLayout) findViewById(R.id.rescan_again_container);
        approveDeclineContainer = (LinearLayout) findViewById(R.id.approve_decline_container);
        approve = (Button) findViewById(R.id.confirm);
        decline = (Button) findViewById(R.id.decline);
        close = (Button) findViewById(R.id.close);
        image = (ImageView) findViewById(R.id.member_image);
        name = (TextView) findViewById(R.id.member_name);
        number = (TextView) findViewById(R.id.member_number);
        partnershipEndDate = (TextView) findViewById(R.id.partnership_end_date);

        // Without isMember, no request is sent and the invalid-pass panel is shown; its button
        // leaves the screen.
        if (isMember) {
            try {
                // The verify request carries memberId, eventId, mode and otpValue as they stand
                // when this runs; verifyMember sends the same four fields.
                JSONObject params = new JSONObject();
                params.put("memberId", memberId);
                params.put("eventId", eventId);
                params.put("mode", mode);
                params.put("otp", otpValue);
                Log.d(TAG, gson.toJson(params));
                Call call = dbHelper.formSubmit(QRCode_Scanner_TEST.this,"member/attendance/verify", params, "POST");
                if (call != null) {
                    // Unlike the family lookup, this progress dialog can be cancelled by the user.
                    // The callback still calls dismiss on it in every outcome.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(QRCode_Scanner_TEST.this, R.style.AppTheme));
                    builder.content(QRCode_Scanner_TEST.this.getString(R.string.verifying_label));
                    builder.progress(true, 0);
                    builder.cancelable(true);
                    builder.progressIndeterminateStyle(true);
                    final MaterialDialog dialog = builder.show();

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, final @NonNull IOException e) {
                            QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    barcodeResult.setText(getString(R.string.invalid_pass_message));
                                    errorContainer.setVisibility(View.VISIBLE);
                                    memberInfo.setVisibility(View.GONE);
                                    approveDeclineContainer.setVisibility(View.GONE);
                                    rescanAgainContainer.setVisibility(View.VISIBLE);
                                    alertLayout.setVisibility(View.GONE);
                                    scanAgain = (Button) findViewById(R.id.rescan_again);
                                    scanAgain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onBackPressed();
                                        }
                                    });
                                }
                            });
                            e.printStackTrace();
                        }


                        @Override
                        public void onResponse(@NonNull Call call, final @NonNull Response response) {
                            try {
                                final String data = response.body().string();
                                response.body().close();
                                Log.d(TAG, "data==" + data);

                                JSONObject jsonObj = new JSONObject(data);

                                call.cancel();
                                if (jsonObj.getString("status").matches("success")) {
                                    Log.d(TAG, "data==" + gson.toJson(jsonObj));
                                    // data supplies the member fields later stored in the OTP
                                    // history, and scanPass carries the otp. If either key is
                                    // missing, the exception goes to the outer catch, which shows
                                    // the invalid-pass panel.
                                    JSONObject messageObj = jsonObj.getJSONObject("data");

                                    final Members locm = new Members();
                                    if (messageObj.has("memberId")) {
                                        locm.setId(messageObj.getInt("memberId"));
                                    }
                                    if (messageObj.has("memberName") && !messageObj.isNull("memberName")
                                            && !messageObj.getString("memberName").trim().equals("")) {
                                        locm.setFirstName(messageObj.getString("memberName"));
                                    }
                                    final JSONObject scanPassObj = jsonObj.getJSONObject("scanPass");
                                    Log.d(TAG, "data===" + gson.toJson(scanPassObj));
                                    QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                dialog.dismiss();
                                                // Flag launches end here: a successful verify simply
                                                // closes the activity.
                                                if (otpSelected || candyPhoneSelected) {
                                                    QRCode_Scanner_TEST.this.onBackPressed();

                                                } else {
                                                    // A non-null, non-empty otp opens a dialog that
                                                    // shows the code and cannot be cancelled; its Done
                                                    // button stores the history and moves on. With a
                                                    // JSON-null otp, the queue advances directly.
                                                    if (!scanPassObj.isNull("otp")) {
                                                        if (!scanPassObj.getString("otp").equals("") && scanPassObj.getString("otp") != null) {
                                                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                            final View notificationLayout = LayoutInflater.from(QRCode_Scanner_TEST.this).inflate(R.layout.otp_layout, null);
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(QRCode_Scanner_TEST.this);
                                                            builder.setView(notificationLayout);

                                                            TextView header2 = (TextView) notificationLayout.findViewById(R.id.otp_header);
                                                            header2.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                            TextView otp = (TextView) notificationLayout.findViewById(R.id.otp_value);
                                                            Log.d(TAG, "data===" + gson.toJson(scanPassObj.getString("otp")));
                                                            if (scanPassObj.has("otp") && !scanPassObj.getString("otp").equals("") && scanPassObj.getString("otp") != null) {
                                                                otp.setText(scanPassObj.getString("otp"));
                                                                // otpValueNew must be set here because storeOtp
                                                                // reads it when Done is pressed.
                                                                otpValueNew = scanPassObj.getString("otp");
                                                            }
                                                            builder.setPositiveButton(getString(R.string.done),
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int id) {
                                                                            storeOtp(messageObj);
                                                                            // pos is advanced before the bounds check. With two
                                                                            // queued IDs, Done at pos 0 moves to pos 1 and
                                                                            // verifies the second member. Done at pos 1 makes
                                                                            // pos 2, which is past the end, so a new scan
                                                                            // starts.
                                                                            pos++;
                                                                            Log.d(TAG, "poss::app::" + pos);
                                                                            if (pos < allFamilyId.size()) {

                                                                                updateView(allFamilyId.get(pos));
                                                                            } else {
                                                                                initiateScan();
                                                                            }
                                                                        }
                                                                    });
                                                            builder.setCancelable(false);

                                                            builder.show();
                                                        }
                                                    } else {
                                                        // This advance rule is shared by the step handlers.
                                                        // At the last index, a new scan starts. Before the
                                                        // last index, pos moves up one and the next ID is
                                                        // verified. Otherwise a new scan starts; this
                                                        // includes an empty queue, where size minus one is
                                                        // -1. For a queue of three, pos 0 goes to 1, pos 1
                                                        // goes to 2, and pos 2 rescans.
                                                        if (pos == (allFamilyId.size() - 1)) {
                                                            Log.d(TAG, "possss:if::" + pos);
                                                            initiateScan();
                                                        } else if (pos < allFamilyId.size()) {
                                                            Log.d(TAG, "possss:2::1::" + pos);
                                                            pos++;
                                                            Log.d(TAG, "possss::2::2::" + pos);
                                                            updateView(allFamilyId.get(pos));
                                                        } else {
                                                            Log.d(TAG, "possss:else::" + pos);
                                                            initiateScan();
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    // A non-success status shows the errors text both in the panel
                                    // and in the common error dialog. The rescan button follows
                                    // the advance rule, so the queue continues past this member.
                                    QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                dialog.dismiss();
                                                errorContainer.setVisibility(View.VISIBLE);
                                                memberInfo.setVisibility(View.GONE);
                                                approveDeclineContainer.setVisibility(View.GONE);

                                                rescanAgainContainer.setVisibility(View.VISIBLE);
                                                scanAgain = (Button) findViewById(R.id.rescan_again);
                                                scanAgain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        if (pos == (allFamilyId.size() - 1)) {
                                                            Log.d(TAG, "possss:if::" + pos);
                                                            initiateScan();
                                                        } else if (pos < allFamilyId.size()) {
                                                            Log.d(TAG, "possss:2::1::" + pos);
                                                            pos++;
                                                            Log.d(TAG, "possss::2::2::" + pos);
                                                            updateView(allFamilyId.get(pos));
                                                        } else {
                                                            Log.d(TAG, "possss:else::" + pos);
                                                            initiateScan();
                                                        }
                                                    }
                                                });
                                                barcodeResult.setText(jsonObj.getString("errors"));
                                                CommonHelper.showError(QRCode_Scanner_TEST.this, jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // Any parse failure cancels the call and shows the invalid-pass
                                // panel, whose button follows the advance rule.
                                call.cancel();
                                QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        barcodeResult.setText(getString(R.string.invalid_pass_message));
                                        errorContainer.setVisibility(View.VISIBLE);
                                        memberInfo.setVisibility(View.GONE);
                                        approveDeclineContainer.setVisibility(View.GONE);
                                        rescanAgainContainer.setVisibility(View.VISIBLE);
                                        alertLayout.setVisibility(View.GONE);
                                        scanAgain = (Button) findViewById(R.id.rescan_again);
                                        scanAgain.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (pos == (allFamilyId.size() - 1)) {
                                                    Log.d(TAG, "possss:if::" + pos);
                                                    initiateScan();
                                                } else if (pos < allFamilyId.size()) {
                                                    Log.d(TAG, "possss:2::1::" + pos);
                                                    pos++;
                                                    Log.d(TAG, "possss::2::2::" + pos);
                                                    updateView(allFamilyId.get(pos));
                                                } else {
                                                    Log.d(TAG, "possss:else::" + pos);
                                                    initiateScan();
                                                }
                                            }
                                        });
                                    }
                                });

                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Failures while building the request parameters land here on the UI thread, so
                // the views can be changed directly. The button leaves the screen.
                barcodeResult.setText(getString(R.string.invalid_pass_message));
                errorContainer.setVisibility(View.VISIBLE);
                memberInfo.setVisibility(View.GONE);
                approveDeclineContainer.setVisibility(View.GONE);

                rescanAgainContainer.setVisibility(View.VISIBLE);
                alertLayout.setVisibility(View.GONE);
                scanAgain = (Button) findViewById(R.id.rescan_again);
                scanAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onBackPressed();
                    }
                });
                e.printStackTrace();
            }
        } else {
            barcodeResult.setText(getString(R.string.invalid_pass_message));
            errorContainer.setVisibility(View.VISIBLE);
            memberInfo.setVisibility(View.GONE);
            approveDeclineContainer.setVisibility(View.GONE);

            rescanAgainContainer.setVisibility(View.VISIBLE);
            alertLayout.setVisibility(View.GONE);
            scanAgain = (Button) findViewById(R.id.rescan_again);
            scanAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onBackPressed();
                }
            });
        }

    }

    /**
     * Confirms attendance for one member through member/attendance/confirm. A resendOtp of 1 adds
     * sendSMS=1 to the request; the OTP popup passes 1 and the Approve button passes 0. The reply
     * is handled like a verify reply: flag launches close the screen, an otp opens the OTP dialog,
     * and otherwise the queue advances.
     */
    final void approveEntry(final String memberIds, int resendOtp) {
        boolean isnum = false;
        // The ID must parse to a positive int. "0", "-1", "abc" or a value beyond int range such
        // as "3000000000" leave isnum false, so no request is sent and the invalid-pass panel is
        // shown.
        try {
            isnum = Integer.parseInt(memberIds) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(isnum) {
            try {
                JSONObject params = new JSONObject();
                params.put("memberId", memberIds);
                params.put("eventId", eventId);
                params.put("mode", mode);
                if (resendOtp == 1) {
                    params.put("sendSMS", 1);
                }
                Call call = dbHelper.formSubmit(QRCode_Scanner_TEST.this,"member/attendance/confirm", params, "POST");
                if (call != null) {
                    // Cancellable progress dialog; each callback outcome dismisses it.
                    MaterialDialog.Builder builder3 = new MaterialDialog.Builder(new ContextThemeWrapper(QRCode_Scanner_TEST.this, R.style.AppTheme));
                    builder3.content(QRCode_Scanner_TEST.this.getString(R.string.confirming_message));
                    builder3.progress(true, 0);
                    builder3.cancelable(true);
                    builder3.progressIndeterminateStyle(true);
                    final MaterialDialog addLocationDialog = builder3.show();

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, final @NonNull IOException e) {
                            call.cancel();
                            QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();
                                    errorContainer.setVisibility(View.VISIBLE);
                                    memberInfo.setVisibility(View.GONE);
                                    approveDeclineContainer.setVisibility(View.GONE);

                                    rescanAgainContainer.setVisibility(View.VISIBLE);
                                    barcodeResult.setText(getString(R.string.message_toast_no_internet_connection));
                                    scanAgain = (Button) findViewById(R.id.rescan_again);
                                    scanAgain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            initiateScan();
                                        }
                                    });
                                }
                            });

                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(@NonNull Call call, final @NonNull Response response) {
                            try {
                                final String data = response.body().string();
                                response.body().close();
                                Log.d(TAG, "data==" + data);

                                final JSONObject jsonObj = new JSONObject(data);

                                call.cancel();

                                if (jsonObj.getString("status").matches("success")) {
                                    Log.d(TAG, "data==" + gson.toJson(jsonObj));
                                    // data feeds storeOtp and scanPass carries the otp; a missing
                                    // key throws into the catch below.
                                    JSONObject messageObj = jsonObj.getJSONObject("data");

                                    final Members locm = new Members();
                                    if (messageObj.has("memberId")) {
                                        locm.setId(messageObj.getInt("memberId"));
                                    }
                                    if (messageObj.has("memberName") && !messageObj.isNull("memberName")
                                            && !messageObj.getString("memberName").trim().equals("")) {
                                        locm.setFirstName(messageObj.getString("memberName"));
                                    }
                                    final JSONObject scanPassObj = jsonObj.getJSONObject("scanPass");
                                    Log.d(TAG, "data===" + gson.toJson(scanPassObj));
                                    QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();


                                                // On flag launches, a successful confirm closes the
                                                // screen.
                                                if (otpSelected || candyPhoneSelected) {
                                                    QRCode_Scanner_TEST.this.onBackPressed();

                                                } else {
                                                    // Same OTP handling as otpScanPass: a non-empty otp
                                                    // opens the dialog, and a JSON-null otp applies the
                                                    // advance rule straight away.
                                                    if (!scanPassObj.isNull("otp")) {
                                                        if (!scanPassObj.getString("otp").equals("") && scanPassObj.getString("otp") != null) {
                                                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                            final View notificationLayout = LayoutInflater.from(QRCode_Scanner_TEST.this).inflate(R.layout.otp_layout, null);
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(QRCode_Scanner_TEST.this);
                                                            builder.setView(notificationLayout);

                                                            TextView header2 = (TextView) notificationLayout.findViewById(R.id.otp_header);
                                                            header2.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                            TextView otp = (TextView) notificationLayout.findViewById(R.id.otp_value);
                                                            Log.d(TAG, "data===" + gson.toJson(scanPassObj.getString("otp")));
                                                            if (scanPassObj.has("otp") && !scanPassObj.getString("otp").equals("") && scanPassObj.getString("otp") != null) {
                                                                otp.setText(scanPassObj.getString("otp"));
                                                                otpValueNew = scanPassObj.getString("otp");
                                                            }
                                                            builder.setPositiveButton(getString(R.string.done),
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int id) {
                                                                            // Done saves the history from data together with the
                                                                            // otp held in otpValueNew, then steps pos forward.
                                                                            // Past the end of the queue, it rescans.
                                                                            storeOtp(messageObj);
                                                                            pos++;
                                                                            Log.d(TAG, "poss::app::" + pos);
                                                                            if (pos < allFamilyId.size()) {

                                                                                updateView(allFamilyId.get(pos));
                                                                            } else {
                                                                                initiateScan();
                                                                            }
                                                                        }
                                                                    });
                                                            builder.setCancelable(false);

                                                            builder.show();
                                                        }
                                                    } else {
                                                        if (pos == (allFamilyId.size() - 1)) {
                                                            Log.d(TAG, "possss:if::" + pos);
                                                            initiateScan();
                                                        } else if (pos < allFamilyId.size()) {
                                                            Log.d(TAG, "possss:2::1::" + pos);
                                                            pos++;
                                                            Log.d(TAG, "possss::2::2::" + pos);
                                                            updateView(allFamilyId.get(pos));
                                                        } else {
                                                            Log.d(TAG, "possss:else::" + pos);
                                                            initiateScan();
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    // A non-success confirm keeps the member unconfirmed, shows
                                    // the errors text, and wires the rescan button to the advance
                                    // rule.
                                    QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                errorContainer.setVisibility(View.VISIBLE);
                                                memberInfo.setVisibility(View.GONE);
                                                approveDeclineContainer.setVisibility(View.GONE);

                                                rescanAgainContainer.setVisibility(View.VISIBLE);
                                                scanAgain = (Button) findViewById(R.id.rescan_again);
                                                scanAgain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (pos == (allFamilyId.size() - 1)) {
                                                            Log.d(TAG, "possss:if::" + pos);
                                                            initiateScan();
                                                        } else if (pos < allFamilyId.size()) {
                                                            Log.d(TAG, "possss:2::1::" + pos);
                                                            pos++;
                                                            Log.d(TAG, "possss::2::2::" + pos);
                                                            updateView(allFamilyId.get(pos));
                                                        } else {
                                                            Log.d(TAG, "possss:else::" + pos);
                                                            initiateScan();
                                                        }
                                                    }
                                                });
                                                barcodeResult.setText(jsonObj.getString("errors"));
                                                CommonHelper.showError(QRCode_Scanner_TEST.this, jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // An unreadable reply cancels the call and shows the invalid-pass
                                // panel with an advancing rescan button.
                                call.cancel();
                                QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        barcodeResult.setText(getString(R.string.invalid_pass_message));
                                        errorContainer.setVisibility(View.VISIBLE);
                                        memberInfo.setVisibility(View.GONE);
                                        approveDeclineContainer.setVisibility(View.GONE);
                                        rescanAgainContainer.setVisibility(View.VISIBLE);
                                        scanAgain = (Button) findViewById(R.id.rescan_again);
                                        scanAgain.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (pos == (allFamilyId.size() - 1)) {
                                                    Log.d(TAG, "possss:if::" + pos);
                                                    initiateScan();
                                                } else if (pos < allFamilyId.size()) {
                                                    Log.d(TAG, "possss:2::1::" + pos);
                                                    pos++;
                                                    Log.d(TAG, "possss::2::2::" + pos);
                                                    updateView(allFamilyId.get(pos));
                                                } else {
                                                    Log.d(TAG, "possss:else::" + pos);
                                                    initiateScan();
                                                }
                                            }
                                        });

                                    }
                                });

                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Failures while building the parameters run on the UI thread and show the
                // invalid-pass panel with an advancing button.
                barcodeResult.setText(getString(R.string.invalid_pass_message));
                errorContainer.setVisibility(View.VISIBLE);
                memberInfo.setVisibility(View.GONE);
                approveDeclineContainer.setVisibility(View.GONE);
                rescanAgainContainer.setVisibility(View.VISIBLE);
                scanAgain = (Button) findViewById(R.id.rescan_again);
                scanAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pos == (allFamilyId.size() - 1)) {
                            Log.d(TAG, "possss:if::" + pos);
                            initiateScan();
                        } else if (pos < allFamilyId.size()) {
                            Log.d(TAG, "possss:2::1::" + pos);
                            pos++;
                            Log.d(TAG, "possss::2::2::" + pos);
                            updateView(allFamilyId.get(pos));
                        } else {
                            Log.d(TAG, "possss:else::" + pos);
                            initiateScan();
                        }
                    }
                });
                e.printStackTrace();
            }
        } else {
            // For invalid IDs the button still follows the advance rule, so the queue does not
            // stay stuck on this member.
            barcodeResult.setText(getString(R.string.invalid_pass_message));
            errorContainer.setVisibility(View.VISIBLE);
            memberInfo.setVisibility(View.GONE);
            approveDeclineContainer.setVisibility(View.GONE);
            rescanAgainContainer.setVisibility(View.VISIBLE);
            scanAgain = (Button) findViewById(R.id.rescan_again);
            scanAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pos == (allFamilyId.size() - 1)) {
                        Log.d(TAG, "possss:if::" + pos);
                        initiateScan();
                    } else if (pos < allFamilyId.size()) {
                        Log.d(TAG, "possss:2::1::" + pos);
                        pos++;
                        Log.d(TAG, "possss::2::2::" + pos);
                        updateView(allFamilyId.get(pos));
                    } else {
                        Log.d(TAG, "possss:else::" + pos);
                        initiateScan();
                    }
                }
            });
        }
    }

    public void scanTopResult() {

    }


    /**
     * Verifies the given ID only when pos is still inside allFamilyId. Every caller in this class
     * passes allFamilyId.get(pos), so the ID is the queue entry at the cursor.
     */
    public void updateView(String memberId) {
        if (pos < allFamilyId.size()) {
            verifyMember(memberId);
        }
    }


    /**
     * Asks the server to generate an OTP for the member at this event. On success the returned OTP
     * is kept in OTPStr and the entry popup opens; the popup checks typed input against OTPStr on
     * the device before confirming.
     */
    final void sendOtp(final String memberIds, final int eventId) {
        try {
            JSONObject params = new JSONObject();
            params.put("memberId", memberIds);
            params.put("eventId", eventId);
            Call call = dbHelper.formSubmit(QRCode_Scanner_TEST.this,"member/attendance/generateOTP", params, "POST");
            if (call != null) {
                MaterialDialog.Builder builder3 = new MaterialDialog.Builder(new ContextThemeWrapper(QRCode_Scanner_TEST.this, R.style.AppTheme));
                builder3.content(QRCode_Scanner_TEST.this.getString(R.string.sending_otp_message));
                builder3.progress(true, 0);
                builder3.cancelable(true);
                builder3.progressIndeterminateStyle(true);
                // Cancellable progress dialog; the failure, success, error and parse-failure paths
                // each dismiss it.
                final MaterialDialog addDonationReceiptDialog = builder3.show();

                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // A transport failure only shows a no-connection toast; the member panel
                        // and its buttons stay as they were, so the operator can press Send OTP
                        // again.
                        QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addDonationReceiptDialog.dismiss();
                                Toast.makeText(QRCode_Scanner_TEST.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        try {
                            final String data = response.body().string();
                            response.body().close();
                            Log.d(TAG, data);

                            final JSONObject jsonObj = new JSONObject(data);

                            if (jsonObj.getString("status").matches("success")) {

                                // OTPStr is written on the worker thread before the UI task is
                                // posted, so the popup opened by that task compares against the
                                // new value. If the reply has no OTP key, the exception goes to
                                // the catch below, which only dismisses the progress dialog.
                                OTPStr = jsonObj.getString("OTP");
                                QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            addDonationReceiptDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        showEnterOTPPopup(memberIds, eventId);
                                    }
                                });
                            } else {
                                // A non-success reply shows the server's errors text; the popup is
                                // not opened, so nothing is confirmed.
                                QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addDonationReceiptDialog.dismiss();

                                            CommonHelper.showError(QRCode_Scanner_TEST.this, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // An unreadable reply only dismisses the progress dialog; no message
                            // is shown.
                            QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addDonationReceiptDialog.dismiss();
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows an OTP entry dialog that cannot be cancelled and stays open until the typed code
     * matches OTPStr or the user presses cancel. autoDismiss is off, so wrong or empty input only
     * shows a toast and keeps the dialog on screen.
     */
    private void showEnterOTPPopup(String memberIds, final int eventId) {
        final View otpView = getLayoutInflater().inflate(R.layout.member_otp_for_bus, null);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(QRCode_Scanner_TEST.this);
        builder.title(QRCode_Scanner_TEST.this.getString(R.string.button_enter_otp));
        builder.customView(otpView, true);
        builder.positiveText(QRCode_Scanner_TEST.this.getString(R.string.verify_label));
        builder.negativeText(QRCode_Scanner_TEST.this.getString(R.string.dialog_option_cancel));
        builder.autoDismiss(false);
        builder.negativeColor(QRCode_Scanner_TEST.this.getResources().getColor(android.R.color.black));
        builder.cancelable(false);
        builder.positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", QRCode_Scanner_TEST.this.getString(R.string.default_color))));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                EditText memberId = (EditText) otpView.findViewById(R.id.member_otp);
                // Both sides are trimmed, so typing " 1234 " matches a stored "1234". A match
                // closes the dialog and confirms with resendOtp 1, which adds sendSMS to the
                // confirm request. Empty input and a mismatch show different toasts.
                if (!memberId.getText().toString().trim().equals("")) {
                    if (memberId.getText().toString().trim().equals(OTPStr.trim())) {
                        dialog.dismiss();
                        approveEntry(memberIds, 1);
                    } else {
                        Toast.makeText(QRCode_Scanner_TEST.this, QRCode_Scanner_TEST.this.getString(R.string.enter_valid_otp_message), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(QRCode_Scanner_TEST.this, QRCode_Scanner_TEST.this.getString(R.string.enter_otp_message), Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.showListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

            }
        });
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Shows one queued member and verifies them with the server. The name, number and photo come
     * from the parsed myFamily data, not from the reply. The reply decides whether the approve and
     * decline buttons or the error panel appear, and each outcome wires buttons that continue
     * through allFamilyId.
     */
    public void verifyMember(final String memberId) {
        // The live ID is set first so every handler wired below, and any later selection dialog,
        // refers to the member being checked.
        memberLiveId = memberId;
        String fullName, memberSalutation, memberNumber;
        memberNumber = "";
        fullName = "";
        memberSalutation = "";
        // picture is a one-element array because it is assigned inside branches yet read inside
        // callbacks, which need an effectively final variable. fullName and memberNumber are
        // copied into finals further down for the same reason.
        final String[] picture;
        picture = new String[]{""};

        // Queue entries come from TextViews filled with getId() plus an empty string, so they
        // parse back to the same ints. If neither the scanned member nor any family member
        // matches, the name, number and picture stay empty, and the empty picture falls back to
        // the user_loading drawable.
        if (membersObj.getId() == Integer.parseInt(memberLiveId)) {
            memberSalutation = membersObj.getSalutation();
            fullName = membersObj.getFirstName() + " " + membersObj.getLastName();
            memberNumber = CommonHelper.formatPhoneNumber(membersObj.getMemberMobileNumber(), membersObj.getCountryCode());
            picture[0] = membersObj.getPicture();
        } else {
            for (int i = 0; i < familyMembersList.size(); i++) {
                Log.d(TAG, "data:1:" + familyMembersList.get(i).getId() + "   " + memberLiveId);
                if (familyMembersList.get(i).getId() == Integer.parseInt(memberLiveId)) {
                    Log.d(TAG, "data:2:" + familyMembersList.get(i));
                    memberSalutation = familyMembersList.get(i).getSalutation();
                    fullName = familyMembersList.get(i).getFirstName() + " " + familyMembersList.get(i).getLastName();
                    memberNumber = CommonHelper.formatPhoneNumber(familyMembersList.get(i).getMemberMobileNumber(), familyMembersList.get(i).getCountryCode());
                    picture[0] = familyMembersList.get(i).getPicture();

                }

            }
        }
        // The salutation code is replaced by its display text when the OPTIONS map has it, then
        // joined to the name with two spaces. For example, a code "a" mapped to "b" with name "Ann
        // Lee" gives "b  Ann Lee"; an unmapped code is shown as it is.
        String salutation = memberSalutation;
        if (salutationOptions.has(memberSalutation)) {
            salutation = salutationOptions.get(memberSalutation).getAsString();
        }
        fullName = salutation + "  " + fullName;
        Log.d(TAG, "Info::" + fullName + " " + memberNumber + " " + picture[0]);
        // Re-binds the buttons and member views. entryTime, exitTime, barcodeResult, alertTextView
        // and sendOTP are still the references bound in onCreate.
        scanAgain = (Button) findViewById(R.id.rescan_again);
        memberInfo = (LinearLayout) findViewById(R.id.member_info);
        errorContainer = (LinearLayout) findViewById(R.id.error_container);
        rescanAgainContainer = (LinearLayout) findViewById(R.id.rescan_again_container);
        approveDeclineContainer = (LinearLayout) findViewById(R.id.approve_decline_container);
        approve = (Button) findViewById(R.id.confirm);
        decline = (Button) findViewById(R.id.decline);
        close = (Button) findViewById(R.id.close);
        image = (ImageView) findViewById(R.id.member_image);
        name = (TextView) findViewById(R.id.member_name);
        number = (TextView) findViewById(R.id.member_number);
        partnershipEndDate = (TextView) findViewById(R.id.partnership_end_date);

        try {
            // Same verify request as otpScanPass, but for the live ID taken from the queue.
            JSONObject params = new JSONObject();
            params.put("memberId", memberLiveId);
            params.put("eventId", eventId);
            params.put("mode", mode);
            params.put("otp", otpValue);
            Log.d(TAG, "values:" + gson.toJson(params));
            Call call = dbHelper.formSubmit(QRCode_Scanner_TEST.this,"member/attendance/verify", params, "POST");
            if (call != null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(QRCode_Scanner_TEST.this, R.style.AppTheme));
                builder.content(QRCode_Scanner_TEST.this.getString(R.string.verifying_label));
                builder.progress(true, 0);
                builder.cancelable(true);
                builder.progressIndeterminateStyle(true);
                final MaterialDialog dialog = builder.show();

                final String finalFullName = fullName;
                final String finalMemberNumber = memberNumber;
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, final @NonNull IOException e) {
                        QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                barcodeResult.setText(getString(R.string.invalid_pass_message));
                                errorContainer.setVisibility(View.VISIBLE);
                                memberInfo.setVisibility(View.VISIBLE);
                                partnershipEndDate.setVisibility(View.GONE);
                                entryTime.setVisibility(View.GONE);
                                exitTime.setVisibility(View.GONE);
                                name.setText(finalFullName);
                                number.setText(finalMemberNumber);
                                alertLayout.setVisibility(View.GONE);
                                // Glide loads the photo URL when one is known; otherwise the
                                // user_loading drawable is shown. The same choice is repeated in
                                // every outcome below.
                                if (!picture[0].equals("")) {
                                    Glide.with(QRCode_Scanner_TEST.this).load(picture[0]).into(image);
                                } else {
                                    Glide.with(QRCode_Scanner_TEST.this).load(QRCode_Scanner_TEST.this.getDrawable(R.drawable.user_loading)).into(image);
                                }
                                approveDeclineContainer.setVisibility(View.GONE);
                                rescanAgainContainer.setVisibility(View.VISIBLE);
                                scanAgain = (Button) findViewById(R.id.rescan_again);
                                scanAgain.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (pos == (allFamilyId.size() - 1)) {
                                            Log.d(TAG, "possss:if::" + pos);
                                            initiateScan();
                                        } else if (pos < allFamilyId.size()) {
                                            Log.d(TAG, "possss:2::1::" + pos);
                                            pos++;
                                            Log.d(TAG, "possss::2::2::" + pos);
                                            updateView(allFamilyId.get(pos));
                                        } else {
                                            Log.d(TAG, "possss:else::" + pos);
                                            initiateScan();
                                        }
                                    }
                                });
                            }
                        });
                        e.printStackTrace();
                    }


                    @Override
                    public void onResponse(@NonNull Call call, final @NonNull Response response) {
                        try {
                            Log.d(TAG, "mode:born:" + mode + "picture:" + picture[0]);
                            final String data = response.body().string();
                            response.body().close();
                            Log.d(TAG, "data==" + data);

                            JSONObject jsonObj = new JSONObject(data);
                            call.cancel();

                            if (jsonObj.getString("status").matches("success")) {
                                Log.d(TAG, "data==" + gson.toJson(jsonObj));
                                JSONObject messageObj = jsonObj.getJSONObject("data");

                                final Members locm = new Members();
                                if (messageObj.has("memberId")) {
                                    locm.setId(messageObj.getInt("memberId"));
                                }

                                if (messageObj.has("memberName") && !messageObj.isNull("memberName")
                                        && !messageObj.getString("memberName").trim().equals("")) {
                                    locm.setFirstName(messageObj.getString("memberName"));
                                }

                                final JSONObject scanPassObj = jsonObj.getJSONObject("scanPass");
                                Log.d(TAG, "data===" + gson.toJson(scanPassObj));

                                QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Log.d(TAG, "REFRESHING UI TEST");
                                            dialog.dismiss();
                                            Log.d(TAG, "Testing");
                                            // A success status can still carry scanPass errors. In
                                            // that case the member is shown as invalid and only
                                            // the advancing rescan button is offered.
                                            if (!scanPassObj.isNull("errors")) {
                                                barcodeResult.setText(getString(R.string.invalid_pass_message));
                                                errorContainer.setVisibility(View.VISIBLE);
                                                memberInfo.setVisibility(View.VISIBLE);
                                                partnershipEndDate.setVisibility(View.GONE);
                                                entryTime.setVisibility(View.GONE);
                                                exitTime.setVisibility(View.GONE);
                                                name.setText(finalFullName);
                                                number.setText(finalMemberNumber);
                                                alertLayout.setVisibility(View.GONE);

                                                if (!picture[0].equals("")) {
                                                    Glide.with(QRCode_Scanner_TEST.this).load(picture[0]).into(image);
                                                } else {
                                                    Glide.with(QRCode_Scanner_TEST.this).load(QRCode_Scanner_TEST.this.getDrawable(R.drawable.user_loading)).into(image);
                                                }
                                                approveDeclineContainer.setVisibility(View.GONE);
                                                rescanAgainContainer.setVisibility(View.VISIBLE);
                                                scanAgain = (Button) findViewById(R.id.rescan_again);
                                                scanAgain.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        if (pos == (allFamilyId.size() - 1)) {
                                                            Log.d(TAG, "possss:if::" + pos);
                                                            initiateScan();
                                                        } else if (pos < allFamilyId.size()) {
                                                            Log.d(TAG, "possss:2::1::" + pos);
                                                            pos++;
                                                            Log.d(TAG, "possss::2::2::" + pos);
                                                            updateView(allFamilyId.get(pos));
                                                        } else {
                                                            Log.d(TAG, "possss:else::" + pos);
                                                            initiateScan();
                                                        }
                                                    }
                                                });
                                            } else {
                                                // Valid pass: the member details and the approve and
                                                // decline buttons are shown and rescan is hidden. A
                                                // non-null result msg is shown in the alert strip;
                                                // without it the strip stays hidden.
                                                errorContainer.setVisibility(View.GONE);
                                                memberInfo.setVisibility(View.VISIBLE);
                                                partnershipEndDate.setVisibility(View.GONE);
                                                entryTime.setVisibility(View.GONE);
                                                exitTime.setVisibility(View.GONE);
                                                name.setText(finalFullName);
                                                number.setText(finalMemberNumber);
                                                alertLayout.setVisibility(View.GONE);
                                                if (jsonObj.has("result") &&
                                                        !jsonObj.isNull("result")) {
                                                    final JSONObject resultObj = jsonObj.getJSONObject("result");
                                                    if (resultObj.has("msg") &&
                                                            !resultObj.isNull("msg")) {
                                                        alertLayout.setVisibility(View.VISIBLE);
                                                        alertTextView.setText(resultObj.getString("msg"));
                                                    }
                                                }
                                                if (!picture[0].equals("")) {
                                                    Glide.with(QRCode_Scanner_TEST.this).load(picture[0]).into(image);
                                                } else {
                                                    Glide.with(QRCode_Scanner_TEST.this).load(QRCode_Scanner_TEST.this.getDrawable(R.drawable.user_loading)).into(image);
                                                }
                                                approveDeclineContainer.setVisibility(View.VISIBLE);
                                                rescanAgainContainer.setVisibility(View.GONE);
                                                // Close skips this member without confirming and
                                                // follows the advance rule.
                                                close.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        if (pos == (allFamilyId.size() - 1)) {
                                                            Log.d(TAG, "possss:if::" + pos);
                                                            initiateScan();
                                                        } else if (pos < allFamilyId.size()) {
                                                            Log.d(TAG, "possss:2::1::" + pos);
                                                            pos++;
                                                            Log.d(TAG, "possss::2::2::" + pos);
                                                            updateView(allFamilyId.get(pos));
                                                        } else {
                                                            Log.d(TAG, "possss:else::" + pos);
                                                            initiateScan();
                                                        }
                                                    }
                                                });
                                                // Approve confirms without SMS. Send OTP requests a
                                                // code and confirms only after the code is typed
                                                // correctly. Both use the ID this call received.
                                                approve.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(final View view) {
                                                        approveEntry(memberId, 0);
                                                    }
                                                });
                                                sendOTP.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(final View view) {
                                                        sendOtp(memberId, eventId);
                                                    }
                                                });
                                                // Decline hides the member and shows the rescan
                                                // button, rewiring it to the advance rule; nothing
                                                // is sent to the server for this member.
                                                decline.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        memberInfo.setVisibility(View.GONE);
                                                        approveDeclineContainer.setVisibility(View.GONE);
                                                        rescanAgainContainer.setVisibility(View.VISIBLE);
                                                        scanAgain.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                                if (pos == (allFamilyId.size() - 1)) {
                                                                    Log.d(TAG, "possss:if::" + pos);
                                                                    initiateScan();
                                                                } else if (pos < allFamilyId.size()) {
                                                                    Log.d(TAG, "possss:2::1::" + pos);
                                                                    pos++;
                                                                    Log.d(TAG, "possss::2::2::" + pos);
                                                                    updateView(allFamilyId.get(pos));
                                                                } else {
                                                                    Log.d(TAG, "possss:else::" + pos);
                                                                    initiateScan();
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // Non-success status: the errors text replaces the scan result and
                                // the member stays visible. A non-null, non-empty displayMsg
                                // appears in the alert strip before the common error dialog opens.
                                QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            dialog.dismiss();


                                            barcodeResult.setText(jsonObj.getString("errors"));
                                            errorContainer.setVisibility(View.VISIBLE);
                                            memberInfo.setVisibility(View.VISIBLE);
                                            partnershipEndDate.setVisibility(View.GONE);
                                            entryTime.setVisibility(View.GONE);
                                            exitTime.setVisibility(View.GONE);
                                            name.setText(finalFullName);
                                            number.setText(finalMemberNumber);


                                            alertLayout.setVisibility(View.GONE);
                                            if (!jsonObj.isNull("displayMsg")) {
                                                if (!jsonObj.getString("displayMsg").equals("")) {
                                                    alertLayout.setVisibility(View.VISIBLE);
                                                    alertTextView.setText(jsonObj.getString("displayMsg"));
                                                }
                                            }
                                            if (!picture[0].equals("")) {
                                                Glide.with(QRCode_Scanner_TEST.this).load(picture[0]).into(image);
                                            } else {
                                                Glide.with(QRCode_Scanner_TEST.this).load(QRCode_Scanner_TEST.this.getDrawable(R.drawable.user_loading)).into(image);
                                            }
                                            approveDeclineContainer.setVisibility(View.GONE);
                                            rescanAgainContainer.setVisibility(View.VISIBLE);
                                            scanAgain = (Button) findViewById(R.id.rescan_again);
                                            scanAgain.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (pos == (allFamilyId.size() - 1)) {
                                                        Log.d(TAG, "possss:if::" + pos);
                                                        initiateScan();
                                                    } else if (pos < allFamilyId.size()) {
                                                        Log.d(TAG, "possss:2::1::" + pos);
                                                        pos++;
                                                        Log.d(TAG, "possss::2::2::" + pos);
                                                        updateView(allFamilyId.get(pos));
                                                    } else {

                                                        Log.d(TAG, "possss:else::" + pos);
                                                        initiateScan();
                                                    }
                                                }
                                            });
                                            CommonHelper.showError(QRCode_Scanner_TEST.this, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Unreadable reply: the member panel is hidden, leaving only the
                            // invalid-pass message with an advancing rescan button.
                            QRCode_Scanner_TEST.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    barcodeResult.setText(getString(R.string.invalid_pass_message));
                                    errorContainer.setVisibility(View.VISIBLE);
                                    memberInfo.setVisibility(View.GONE);
                                    approveDeclineContainer.setVisibility(View.GONE);
                                    rescanAgainContainer.setVisibility(View.VISIBLE);
                                    alertLayout.setVisibility(View.GONE);
                                    scanAgain = (Button) findViewById(R.id.rescan_again);
                                    scanAgain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (pos == (allFamilyId.size() - 1)) {
                                                initiateScan();
                                            } else if (pos < allFamilyId.size()) {
                                                pos++;
                                                updateView(allFamilyId.get(pos));
                                            } else {
                                                initiateScan();
                                            }
                                        }
                                    });
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Failures while building the request run on the UI thread and show the member under
            // the invalid-pass message, using the non-final locals directly.
            barcodeResult.setText(getString(R.string.invalid_pass_message));
            errorContainer.setVisibility(View.VISIBLE);
            memberInfo.setVisibility(View.VISIBLE);
            partnershipEndDate.setVisibility(View.GONE);
            entryTime.setVisibility(View.GONE);
            exitTime.setVisibility(View.GONE);
            name.setText(fullName);
            number.setText(memberNumber);
            alertLayout.setVisibility(View.GONE);
            if (!picture[0].equals("")) {
                Glide.with(QRCode_Scanner_TEST.this).load(picture[0]).into(image);
            } else {
                Glide.with(QRCode_Scanner_TEST.this).load(QRCode_Scanner_TEST.this.getDrawable(R.drawable.user_loading)).into(image);
            }
            approveDeclineContainer.setVisibility(View.GONE);
            rescanAgainContainer.setVisibility(View.VISIBLE);
            scanAgain = (Button) findViewById(R.id.rescan_again);
            scanAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pos == (allFamilyId.size() - 1)) {
                        Log.d(TAG, "possss:if::" + pos);
                        initiateScan();
                    } else if (pos < allFamilyId.size()) {
                        Log.d(TAG, "possss:2::1::" + pos);
                        pos++;
                        Log.d(TAG, "possss::2::2::" + pos);
                        updateView(allFamilyId.get(pos));
                    } else {
                        Log.d(TAG, "possss:else::" + pos);
                        initiateScan();
                    }
                }
            });
            e.printStackTrace();
        }
    }


    /**
     * Saves a local OTP history record through Database.addOtpHistory. It takes member details
     * from the verify or confirm data object, the OTP last shown in otpValueNew, and the current
     * eventId. Optional fields are copied only when present and not blank. Any exception is
     * logged, and an exception before the save call means no record is added.
     */
    public void storeOtp(JSONObject messageObj) {
        try {

            OtpHistory otpHistory = new OtpHistory();
            if (messageObj.has("memberId") && !messageObj.isNull("memberId")) {
                otpHistory.setMemberId(messageObj.getInt("memberId"));
            }
            if (messageObj.has("memberName") && !messageObj.isNull("memberName") && !messageObj.getString("memberName").trim().equals("")) {
                otpHistory.setMemberName(messageObj.getString("memberName"));
            }
            if (messageObj.has("memberPhoto") && !messageObj.isNull("memberPhoto") && !messageObj.getString("memberPhoto").trim().equals("")) {
                otpHistory.setProfilePicture(messageObj.getString("memberPhoto"));
            }
            // otpValueNew holds whatever the OTP dialog last displayed, so this must run after
            // that dialog has set it, as the Done buttons ensure.
            otpHistory.setOtpValue(otpValueNew);
            otpHistory.setEventId(eventId);
            if (messageObj.has("memberMobileNumber") && !messageObj.isNull("memberMobileNumber") && !messageObj.getString("memberMobileNumber").trim().equals("")) {
                otpHistory.setPhoneNumber(messageObj.getString("memberMobileNumber"));
            }
            // The timestamp uses the device's default time zone and locale, in 24-hour
            // year-month-day hour:minute:second form.
            String format = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            String time = sdf.format(new Date(System.currentTimeMillis()));
            Log.d(TAG, "time::" + time);
            otpHistory.setCreatedOn(time);

            Log.d(TAG, "obj::" + (gson.toJson(otpHistory)));

            Database.addOtpHistory(otpHistory);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
