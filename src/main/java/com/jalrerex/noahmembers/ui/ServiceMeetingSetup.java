/*
 * Shows the meeting for one service, either inside the app through the Zoom SDK or by handing a
 * link to another app. onCreate reads the serviceId and MEETING_LINK extras, colours the bars and
 * calls getMeetingData. That sends a GET request and keeps the reply's data object in meetingData.
 * When the reply has all four Zoom values, the SDK is initialized with this activity as listener,
 * and its result callback registers the meeting listener and then calls joinMeeting. Otherwise the
 * link is opened elsewhere and the screen finishes, and a non-success status shows an error dialog
 * instead.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

/**
 * Acts as both Zoom listeners, so SDK initialization results and meeting status changes arrive on
 * this activity.
 */
public class ServiceMeetingSetup extends AppCompatActivity implements MeetingServiceListener, ZoomSDKInitializeListener {

    SharedPreferences.Editor editor;

    String allOptions;

    Gson gson = new Gson();
    private static final String TAG = ServiceMeetingSetup.class.getSimpleName();

    SharedPreferences sharedPreferences;

    /**
     * The M_COLOR value for the toolbar and status bar and the NAME value used as the meeting
     * display name are read from this store.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences devSharedPreferences;
    TextView message;
    /**
     * Set from the serviceId extra, which falls back to 0 when the extra is absent; it is the only
     * field sent in the request body.
     */
    private int serviceId = 0;
    private String serviceName = "";

    /**
     * Taken from the MEETING_LINK extra and opened with ACTION_VIEW whenever the reply lacks any
     * of the four Zoom values.
     */
    private String meetingLink = "";

    ZDBHelper dbHelper = new ZDBHelper();
    MaterialDialog progress;

    /**
     * Passed as the domain in the SDK initialization parameters.
     */
    String WEB_DOMAIN = "zoom.us";

    /**
     * Replaced on the network callback thread when the reply succeeds, then read on the UI thread
     * by the value check and later by joinMeeting; it stays empty until then.
     */
    JSONObject meetingData = new JSONObject();

    private String memberIds = "";

    /**
     * Requests the meeting details for serviceId and routes the reply to SDK join, external link
     * or error dialog; all UI work from the callbacks is posted back with runOnUiThread.
     */
    private void getMeetingData() {
        try {
            // With no network, nothing is requested and only a toast is shown, so the screen keeps
            // its waiting text.
            if (CommonHelper.isNetworkAvailable(ServiceMeetingSetup.this)) {
                JSONObject jObj = new JSONObject();
                jObj.put("id", serviceId);

                // The loading dialog can be cancelled by the user; cancelling does not stop the
                // request, whose callbacks still run.
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(new ContextThemeWrapper(ServiceMeetingSetup.this, R.style.AppTheme));
                dialog.content(getString(R.string.loading_message));
                dialog.progress(true, 0);
                dialog.cancelable(true);
                dialog.progressIndeterminateStyle(true);
                dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        progress.dismiss();
                    }
                });
                // Kept in a field so that both network callbacks can dismiss it.
                progress = dialog.show();

                // The OkHttp callbacks run off the main thread, which is why every view change
                // below is wrapped in runOnUiThread.
                dbHelper.formSubmit(ServiceMeetingSetup.this, "service/meetingData", jObj, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        // A transport failure only closes the dialog and shows a toast; the screen
                        // stays open.
                        ServiceMeetingSetup.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    progress.dismiss();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                Toast.makeText(ServiceMeetingSetup.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        // The text is read into responseText before response.body() is closed; every
                        // later step uses only this string.
                        String responseText = response.body().string();
                        // The body carries the SDK secret and meeting password, so it is not logged
                        Log.d(TAG, "onResponse");
                        response.body().close();
                        try {
                            // The dismiss is posted before parsing, so the dialog closes whether
                            // the status is success, failure or unparseable.
                            ServiceMeetingSetup.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        progress.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            // A body that is not JSON, or lacks a status field, throws here and
                            // lands in the catch at the end, so only a stack trace is printed.
                            JSONObject jsonObj = new JSONObject(responseText);

                            // matches needs the whole status string to equal the pattern, so
                            // "Success" or "success " goes to the error branch.
                            if (jsonObj.getString("status").matches("success")) {
                                meetingData = jsonObj.getJSONObject("data");

                                ServiceMeetingSetup.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Each of the four values must exist, be non-null and
                                            // be non-blank after trimming; for example, a password
                                            // of " " sends the user to meetingLink instead of the
                                            // SDK.
                                            if (meetingData.has("zoomSDKKey") && meetingData.has("zoomSDKSecret") && meetingData.has("zoomMeetingId") && meetingData.has("zoomMeetingPassword") && !meetingData.isNull("zoomSDKKey") && !meetingData.isNull("zoomSDKSecret") && !meetingData.isNull("zoomMeetingId") && !meetingData.isNull("zoomMeetingPassword") && !meetingData.getString("zoomSDKKey").trim().equals("") && !meetingData.getString("zoomSDKSecret").trim().equals("") && !meetingData.getString("zoomMeetingId").trim().equals("") && !meetingData.getString("zoomMeetingPassword").trim().equals("")) {
                                                // Replaces the waiting text set in onCreate while
                                                // the SDK starts up.
                                                message.setText("Please stand by, we are connecting you to the meeting.");
                                                ZoomSDK zoomSdk = ZoomSDK.getInstance();

                                                ZoomSDKInitParams params = new ZoomSDKInitParams();
                                                params.domain = WEB_DOMAIN;

                                                params.appKey = meetingData.getString("zoomSDKKey");
                                                params.appSecret = meetingData.getString("zoomSDKSecret");
                                                params.enableLog = true;
                                                params.logSize = 50;
                                                params.videoRawDataMemoryMode = ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;

                                                // This activity is passed as the
                                                // ZoomSDKInitializeListener, so the outcome arrives
                                                // in onZoomSDKInitializeResult and the join starts
                                                // there.
                                                zoomSdk.initialize(ServiceMeetingSetup.this, ServiceMeetingSetup.this, params);
                                            } else {
                                                // Fallback path: the link is handed to whatever app
                                                // handles it, and this screen closes.
                                                Intent i = new Intent(Intent.ACTION_VIEW);
                                                i.setData(Uri.parse(meetingLink));
                                                startActivity(i);
                                                finish();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // On a non-success status, the reply's errors text is shown in a
                                // red-titled dialog.
                                Log.d(TAG, "UPDATE => " + jsonObj.getString("status"));

                                ServiceMeetingSetup.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            MaterialDialog.Builder dialog = new MaterialDialog.Builder(ServiceMeetingSetup.this);
                                            dialog.title(R.string.title_dialog_error);
                                            dialog.titleColor(getResources().getColor(android.R.color.holo_red_light));
                                            dialog.negativeText(R.string.dialog_option_close);
                                            // Auto-dismiss is off and outside taps are ignored, so
                                            // only the Close button ends the dialog; its handler
                                            // dismisses it and leaves the screen.
                                            dialog.autoDismiss(false);
                                            dialog.canceledOnTouchOutside(false);
                                            // A reply without an errors field throws here, and the
                                            // catch below only prints it, so no dialog appears.
                                            dialog.content(jsonObj.getString("errors"));
                                            dialog.negativeColor(getResources().getColor(android.R.color.black));
                                            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    onBackPressed();
                                                }
                                            });
                                            MaterialDialog errorDialog = dialog.build();
                                            try {
                                                errorDialog.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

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
                });
            } else {
                ServiceMeetingSetup.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ServiceMeetingSetup.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The request is started before the message text is set, but its results are posted to the UI
     * thread and run after onCreate returns, so they override this text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_meeting_setup);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent intent = getIntent();

        serviceId = intent.getIntExtra("serviceId", 0);
        meetingLink = intent.getStringExtra("MEETING_LINK");

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

        message = (TextView) findViewById(R.id.message);

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            // The status bar colour set below only takes effect with system bar backgrounds drawn
            // and translucency cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getMeetingData();

        message.setText("Please wait while we are getting Meeting Information");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);

        if (errorCode != 0) {
            Log.d(TAG, "Failed to initialize Zoom SDK. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode);
        } else {
            // The meeting listener is added before joining so that status changes raised by the
            // join reach onMeetingStatusChanged.
            registerMeetingServiceListener();
            joinMeeting();
        }

    }

    @Override
    public void onZoomAuthIdentityExpired() {

    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the SDK's meeting service so it gets no status callbacks
        // after it is destroyed.
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        if (meetingService != null) {
            meetingService.removeListener(this);
        }
        super.onDestroy();
    }

    private void registerMeetingServiceListener() {
        ZoomSDK zoomSdk = ZoomSDK.getInstance();
        MeetingService meetingService = zoomSdk.getMeetingService();
        if (meetingService != null) {
            meetingService.addListener(this);
        }
    }

    /**
     * Does nothing unless ZoomSDK.getInstance().isInitialized() is true. Any exception while reading meetingData or joining
     * is caught and only printed.
     */
    public void joinMeeting() {
        ZoomSDK zoomSdk = ZoomSDK.getInstance();
        // Called from onZoomSDKInitializeResult after a successful init, with meetingData already
        // filled by the reply that passed the four-value check.
        if (zoomSdk.isInitialized()) {
            Log.d(TAG, "Join Meeting");

            try {
                if (meetingData.getString("zoomMeetingId") == null) {
                    return;
                }

                MeetingService meetingService = zoomSdk.getMeetingService();

                JoinMeetingParams opts = new JoinMeetingParams();
                opts.password = meetingData.getString("zoomMeetingPassword");
                // The display name comes from the stored NAME value, or an empty string when none
                // is stored.
                opts.displayName = sharedPreferences.getString("NAME", "");

                opts.meetingNo = meetingData.getString("zoomMeetingId");

                // Audio and video stay enabled, and the invite and share controls are hidden; the
                // custom meeting id is taken from serviceName.
                us.zoom.sdk.JoinMeetingOptions params = new us.zoom.sdk.JoinMeetingOptions();
                params.no_audio = false;
                params.no_video = false;
                params.custom_meeting_id = serviceName;
                params.no_invite = true;
                params.no_share = true;
                params.meeting_views_options = 96;

                // The return code is only logged; how the join turns out is reported through
                // onMeetingStatusChanged.
                int ret = meetingService.joinMeetingWithParams(this, opts, params);

                Log.d(TAG, "RET => " + ret);

                // These settings and the mute are applied right after the join call is made, not
                // before it.
                zoomSdk.getMeetingSettingsHelper().setAutoConnectVoIPWhenJoinMeeting(true);
                zoomSdk.getMeetingSettingsHelper().disableShowVideoPreviewWhenJoinMeeting(true);
                zoomSdk.getMeetingSettingsHelper().disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(true);

                zoomSdk.getInMeetingService().getInMeetingAudioController().muteMyAudio(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {

        Log.d(TAG, "onMeetingStatusChanged");

        Log.d(TAG, "meetingStatus => " + meetingStatus + " || errorCode => " + errorCode + " || internalErrorCode => " + internalErrorCode);

        // A disconnecting meeting closes this screen, returning the user to the previous one.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            finish();
        } else if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED && errorCode == 4) {
            Toast.makeText(this, "Version of ZoomSDK is too low!", Toast.LENGTH_LONG).show();
        }
    }
}
