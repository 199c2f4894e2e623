/*
 * Works out how to join an event's online meeting. It asks the server for the event's meeting
 * data, then does one of three things: joins a Zoom meeting in the app through the Zoom SDK, shows
 * a partnership donation prompt, or hands the plain meeting link to another app. onCreate reads
 * the event extras and calls getMeetingData, whose OkHttp callback parses the reply into
 * meetingData and picks the route on the UI thread. Joining takes two asynchronous steps in order:
 * ZoomSDK.initialize reports back through onZoomSDKInitializeResult, which registers this activity
 * as the meeting listener and then calls joinMeeting. A meeting that is disconnecting closes the
 * activity, and onDestroy removes the listener.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONObject;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdk.ZoomSDKRawDataMemoryMode;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;

public class MeetingSetup
        extends AppCompatActivity
        implements MeetingServiceListener, ZoomSDKInitializeListener {


    /**
     * Preference file read for the theme colour M_COLOR, the join display name NAME and
     * MIN_PARTNERSHIP_AMOUNT.
     */
    private final static String PREF_NAME = "USER_PREFERENCES";
    private final static String DEV_PREF_NAME = "DEV_PREFERENCES";
    private static final String TAG = MeetingSetup.class.getSimpleName();

    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    SharedPreferences.Editor editor;
    Gson gson = new Gson();
    /**
     * Event values come from the launching Intent in onCreate; memberIds stays empty unless
     * MEMBER_IDS is present, and while it is empty it is left out of the request.
     */
    private int eventId = 0;
    private String eventName = "";
    private String meetingLink = "";
    private String memberIds = "";

    ZDBHelper dbHelper = new ZDBHelper();
    TextView message;
    /**
     * Domain passed to ZoomSDKInitParams when the SDK is initialized.
     */
    String WEB_DOMAIN = "zoom.us";
    /**
     * Holds the server's data object after a success reply. It is written in the network callback
     * and read later by the UI-thread routing code and by joinMeeting, so both depend on that
     * reply having arrived.
     */
    JSONObject meetingData = new JSONObject();
    /**
     * Progress dialog shown while the request runs; it is kept in a field so the network
     * callbacks, which run off the UI thread, can dismiss it through runOnUiThread.
     */
    MaterialDialog progress;
    String allOptions;


    @Override
    protected void onCreate(
            Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_setup);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the toolbar's up arrow, whose android.R.id.home click onOptionsItemSelected
        // turns into onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        eventId = intent.getIntExtra("EVENT_ID", 0);
        eventName = intent.getStringExtra("EVENT_NAME");
        meetingLink = intent.getStringExtra("MEETING_LINK");

        try {
            if (intent.hasExtra("MEMBER_IDS")) {
                memberIds = intent.getStringExtra("MEMBER_IDS");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

        message = (TextView) findViewById(R.id.message);
        // Toolbar and status bar both use the stored M_COLOR, or R.string.default_color when none
        // is stored.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            //set status bar color
            Window window = this.getWindow();
            // The window must draw the system bar background and not be translucent for
            // setStatusBarColor to take effect, and that call exists only from Lollipop on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Starts the asynchronous lookup; the waiting text below is set at once and stays until a
        // route replaces it or leaves the activity.
        getMeetingData();

        message.setText("Please wait while we are getting Meeting Information");


    }

    /**
     * Sends the event id, plus memberIds when not empty, to member/getEventMeetingData through
     * dbHelper.formSubmit with method GET, and routes the outcome from OkHttp's callback. Without
     * a network, only a toast appears and no request or progress dialog is made.
     */
    private void getMeetingData() {
        try {
            if (CommonHelper.isNetworkAvailable(MeetingSetup.this)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", this.eventId);
                if (!this.memberIds.equals("")) {
                    jsonObject.put("memberIds", this.memberIds);
                }

                // Indeterminate, cancelable progress dialog; its handle is stored in progress
                // before the call is enqueued, so each callback path can dismiss it.
                MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(MeetingSetup.this, R.style.AppTheme));
                progressBuilder.content(MeetingSetup.this.getString(R.string.loading_message));
                progressBuilder.progress(true, 0);
                progressBuilder.cancelable(true);
                progressBuilder.progressIndeterminateStyle(true);
                progressBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                        MeetingSetup.this.progress.dismiss();
                    }
                });
                MeetingSetup.this.progress = progressBuilder.show();

                okhttp3.Call call = dbHelper.formSubmit(MeetingSetup.this, "member/getEventMeetingData", jsonObject, "GET");
                // enqueue runs the request off the UI thread, so each view change in the callbacks
                // is posted with runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {

                        // A transport failure (no reply at all) dismisses the progress dialog and
                        // shows the no-connection toast; the activity stays open on the waiting
                        // text.
                        MeetingSetup.this.runOnUiThread(
                                new Runnable() {
                                    public void run() {
                                        try {
                                            MeetingSetup.this.progress.dismiss();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        Toast.makeText(MeetingSetup.this, MeetingSetup.this.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {

                        // The body can be read only once, so it is copied to a string before it is
                        // closed and before any parsing.
                        String responseBody = response.body().string();
                        Log.d(TAG, "onResponse received");
                        response.body().close();
                        try {
                            // The progress dialog is dismissed for every reply that gets this far,
                            // success or not, before the JSON is examined.
                            MeetingSetup.this.runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                MeetingSetup.this.progress.dismiss();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                            );

                            final JSONObject jsonObj = new JSONObject(responseBody);
                            // matches needs the whole status to fit the pattern, so only exactly
                            // "success" takes this branch; any other status, for example "error",
                            // shows the server's errors text instead, and a missing status throws
                            // into the outer catch.
                            if (jsonObj.getString("status").matches("success")) {

                                MeetingSetup.this.meetingData = jsonObj.getJSONObject("data");
                                MeetingSetup.this.runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    try {

                                                        boolean isAllowedForUserType = false;
                                                        boolean result = false;

                                                        try {
                                                            // result is true only when all four Zoom values (SDK
                                                            // key, secret, meeting id, password) exist, are not
                                                            // JSON null and are not blank after trimming. For
                                                            // example, zoomMeetingPassword " " makes it false,
                                                            // and the user is sent to meetingLink instead.
                                                            result = MeetingSetup.this.meetingData.has("zoomSDKKey") && MeetingSetup.this.meetingData.has("zoomSDKSecret") && MeetingSetup.this.meetingData.has("zoomMeetingId") && MeetingSetup.this.meetingData.has("zoomMeetingPassword") && !MeetingSetup.this.meetingData.isNull("zoomSDKKey") && !MeetingSetup.this.meetingData.isNull("zoomSDKSecret") && !MeetingSetup.this.meetingData.isNull("zoomMeetingId") && !MeetingSetup.this.meetingData.isNull("zoomMeetingPassword") && !MeetingSetup.this.meetingData.getString("zoomSDKKey").trim().equals("") && !MeetingSetup.this.meetingData.getString("zoomSDKSecret").trim().equals("") && !MeetingSetup.this.meetingData.getString("zoomMeetingId").trim().equals("") && !MeetingSetup.this.meetingData.getString("zoomMeetingPassword").trim().equals("");

                                                            // The donation prompt is chosen when availableFor is
                                                            // 1 and the event's partnershipExpiryDate, read at
                                                            // midnight, is later than the user's
                                                            // userPartnershipExpiryDate. If any of these reads
                                                            // throws, for example on a missing
                                                            // userPartnershipExpiryDate, the catch leaves
                                                            // isAllowedForUserType false while result keeps its
                                                            // value, so the user is joined directly.
                                                            if (MeetingSetup.this.meetingData.has("availableFor") && !MeetingSetup.this.meetingData.isNull("availableFor") && MeetingSetup.this.meetingData.getInt("availableFor") == 1

                                                                    && MeetingSetup.this.meetingData.has("partnershipExpiryDate") && !MeetingSetup.this.meetingData.isNull("partnershipExpiryDate")
                                                                    && CommonHelper.getTimestampForEvents(MeetingSetup.this.meetingData.getString("partnershipExpiryDate") + " 00:00:00") > CommonHelper.getTimestampForEvents(MeetingSetup.this.meetingData.getString("userPartnershipExpiryDate") + " 00:00:00")) {

                                                                isAllowedForUserType = true;
                                                            }
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }

                                                        // Three routes: valid Zoom data with the partnership
                                                        // condition shows the donation prompt, valid Zoom
                                                        // data without it starts the SDK join, and
                                                        // incomplete Zoom data opens meetingLink.
                                                        if (result) {
                                                            if (isAllowedForUserType) {
                                                                LayoutInflater inflater = (LayoutInflater) MeetingSetup.this.getSystemService(MeetingSetup.LAYOUT_INFLATER_SERVICE);
                                                                View view = inflater.inflate(R.layout.donate_popup, null);

                                                                RelativeLayout headers = (RelativeLayout) view.findViewById(R.id.donation_popup_header);
                                                                headers.setBackgroundColor(Color.parseColor(MeetingSetup.this.sharedPreferences.getString("M_COLOR", MeetingSetup.this.getString(R.string.default_color))));

                                                                TextView instruction = (TextView) view.findViewById(R.id.donation_info);
                                                                String minAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                                instruction.setText(MeetingSetup.this.getString(R.string.content_dialog_become_partner));

                                                                // Donate opens AddDonation and finishes this
                                                                // activity; Later only closes the dialog, leaving
                                                                // the waiting message on screen with no join
                                                                // started.
                                                                final AlertDialog upgradeDialog =
                                                                        new AlertDialog.Builder(MeetingSetup.this)
                                                                                .setView(view)
                                                                                .setPositiveButton(MeetingSetup.this.getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        Intent nextScreen = new Intent(MeetingSetup.this, AddDonation.class);
                                                                                        MeetingSetup.this.startActivity(nextScreen);
                                                                                        MeetingSetup.this.finish();
                                                                                    }
                                                                                })
                                                                                .setNeutralButton(MeetingSetup.this.getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        dialog.dismiss();
                                                                                    }
                                                                                })
                                                                                .setCancelable(true)
                                                                                .create();

                                                                // Button colours can be set only after show has
                                                                // created the buttons, which is why a show listener
                                                                // is used.
                                                                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                                    @Override
                                                                    public void onShow(DialogInterface arg0) {
                                                                        upgradeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                                        upgradeDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(android.R.color.black));
                                                                    }
                                                                });
                                                                upgradeDialog.show();
                                                            } else {

                                                                message.setText("Please stand by, we are connecting you to the meeting.");
                                                                // Initialization is asynchronous: the join continues
                                                                // in onZoomSDKInitializeResult, which this activity
                                                                // receives because it is passed as the second
                                                                // argument, the listener.
                                                                ZoomSDK sdk = ZoomSDK.getInstance();
                                                                ZoomSDKInitParams initSDKParam = new ZoomSDKInitParams();
                                                                initSDKParam.domain = WEB_DOMAIN;
                                                                initSDKParam.appKey = MeetingSetup.this.meetingData.getString("zoomSDKKey");
                                                                initSDKParam.appSecret = MeetingSetup.this.meetingData.getString("zoomSDKSecret");
                                                                initSDKParam.enableLog = true;
                                                                initSDKParam.logSize = 50;
                                                                initSDKParam.videoRawDataMemoryMode = ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;
                                                                sdk.initialize(MeetingSetup.this, MeetingSetup.this, initSDKParam);
                                                            }
                                                        } else {
                                                            // Without usable Zoom data, the meeting link goes to
                                                            // whatever app handles ACTION_VIEW, and this screen
                                                            // closes.
                                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                                            intent.setData(Uri.parse(MeetingSetup.this.meetingLink));
                                                            MeetingSetup.this.startActivity(intent);
                                                            MeetingSetup.this.finish();
                                                        }
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }

                                                    // this code will be executed on main thread
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();

                                                }
                                            }
                                        }
                                );
                            } else {
                                // Any non-success reply shows an error dialog with the server's
                                // errors text that neither closes on an outside touch nor
                                // dismisses itself on a button press; Close dismisses it and
                                // leaves through onBackPressed.
                                Log.d(TAG, "UPDATE => " + jsonObj.getString("status"));
                                MeetingSetup.this.runOnUiThread(
                                        new Runnable() {
                                            public void run() {
                                                try {
                                                    MaterialDialog.Builder builder = new MaterialDialog.Builder(MeetingSetup.this);
                                                    builder.title(R.string.title_dialog_error).titleColor(MeetingSetup.this.getResources().getColor(android.R.color.holo_red_light)).negativeText(R.string.dialog_option_close).autoDismiss(false).canceledOnTouchOutside(false).content(jsonObj.getString("errors")).negativeColor(MeetingSetup.this.getResources().getColor(android.R.color.black)).onNegative(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                                                            dialog.dismiss();
                                                            MeetingSetup.this.onBackPressed();
                                                        }
                                                    });
                                                    MaterialDialog dialogg = builder.build();
                                                    try {
                                                        dialogg.show();
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();

                                                }
                                            }
                                        }
                                );
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }

                    }
                });
            } else {
                // No network: only a toast, with no request and no progress dialog.
                MeetingSetup.this.runOnUiThread(
                        new Runnable() {
                            public void run() {

                                Toast.makeText(MeetingSetup.this, MeetingSetup.this.getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        }
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }


    @Override
    public void onZoomSDKInitializeResult(
            int resultCode, int internalErrorCode) {
        Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + resultCode + ", internalErrorCode=" + internalErrorCode);
        // A resultCode of 0 means success, and only then is the meeting listener added and
        // joinMeeting called. Any other code is only logged, so the screen keeps showing the
        // connecting message.
        if (resultCode != 0) {
            Log.d(TAG, "Failed to initialize Zoom SDK. Error: " + resultCode + ", internalErrorCode=" + internalErrorCode);
        } else {
            registerMeetingServiceListener();
            joinMeeting();
        }
    }

    @Override
    public void onZoomAuthIdentityExpired() {

    }

    /**
     * Registers this activity for onMeetingStatusChanged. It runs after initialization because the
     * meeting service comes from the SDK, and it is skipped when the SDK returns no service.
     */
    private void registerMeetingServiceListener() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        MeetingService meetingService = zoomSDK.getMeetingService();
        if (meetingService != null) {
            meetingService.addListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in registerMeetingServiceListener before the activity is
        // destroyed.
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        if (meetingService != null) {
            meetingService.removeListener(this);
        }
        super.onDestroy();
    }

    /**
     * Needs meetingData filled by a successful response. It returns without joining when
     * zoomSDK.isInitialized() is false, and JSON read failures end in the catch.
     */
    public void joinMeeting() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized()) {
            return;
        }
        Log.d(TAG, "Join Meeting");
        try {
            if (this.meetingData.getString("zoomMeetingId") == null) {
                return;
            }
            MeetingService meetingService = zoomSDK.getMeetingService();

            JoinMeetingParams params = new JoinMeetingParams();
            // Meeting number and password come from meetingData, the display name is the stored
            // NAME or an empty string, and the event name is passed as custom_meeting_id.
            params.password = this.meetingData.getString("zoomMeetingPassword");
            params.displayName = sharedPreferences.getString("NAME", "");
            params.meetingNo = this.meetingData.getString("zoomMeetingId");
            us.zoom.sdk.JoinMeetingOptions opts = new us.zoom.sdk.JoinMeetingOptions();
            opts.no_audio = false;
            opts.no_video = false;
            opts.custom_meeting_id = this.eventName;

            // Invite and share are turned off, and meeting_views_options is given a fixed flag
            // value.
            opts.no_invite = true;
            opts.no_share = true;
            opts.meeting_views_options = 96;

            int ret = meetingService.joinMeetingWithParams(this, params, opts);
            Log.d(TAG, "RET => " + ret);


            // These settings and the mute are applied after joinMeetingWithParams has been called,
            // whatever its return value ret.
            zoomSDK.getMeetingSettingsHelper().setAutoConnectVoIPWhenJoinMeeting(true);
            zoomSDK.getMeetingSettingsHelper().disableShowVideoPreviewWhenJoinMeeting(true);
            zoomSDK.getMeetingSettingsHelper().disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(true);

            zoomSDK.getInMeetingService().getInMeetingAudioController().muteMyAudio(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMeetingStatusChanged(
            MeetingStatus meetingStatus, int errorCode,
            int internalErrorCode) {
        Log.d(TAG, "onMeetingStatusChanged");
        Log.d(TAG, "meetingStatus => " + meetingStatus + " || errorCode => " + errorCode + " || internalErrorCode => " + internalErrorCode);

        // Disconnecting closes this screen and returns to the one that launched it. A failure with
        // errorCode 4 shows a toast, and every other status is only logged.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            finish();
        } else if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED && errorCode == 4) {
            Toast.makeText(this, "Version of ZoomSDK is too low!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow acts like back; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
