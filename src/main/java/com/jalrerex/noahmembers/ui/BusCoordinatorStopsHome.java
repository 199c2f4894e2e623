/*
 * Shows one bus's route stops to a coordinator and drives the trip through start, end, reset,
 * member check-in, member SMS and registration-number changes. The launching intent supplies the
 * bus id, status, registration number and an optional action; status decides whether the
 * BusLocation service runs and which trip buttons appear. Each server action builds a JSON body,
 * gets an OkHttp Call from ZDBHelper.formSubmit, enqueues it, parses the reply on the callback
 * thread and updates views through runOnUiThread. onResume creates the shared progress dialog and
 * then calls getData, which fills, sorts and shows the stop list and dismisses that dialog. The
 * stop adapter reports a chosen stop through setStopId, and endTrip sends it with the end request.
 */
package com.jalrerex.noahmembers.ui;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BusRouteAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BusServiceRoute;
import com.jalrerex.noahmembers.receiver.BusLocation;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusRouteAdapter.OnCallBack so the stop list can call back into this screen: setStopId
 * records the chosen stop for endTrip, while openDetail has an empty body.
 */
public class BusCoordinatorStopsHome extends AppCompatActivity implements BusRouteAdapter.OnCallBack{

    /**
     * Name of the private preferences file read in onCreate. Its M_COLOR entry, falling back to
     * the default_color resource, tints the toolbar, the status bar, the three trip buttons and
     * the positive buttons of the OTP, verify and phone dialogs.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    private static final String TAG = BusCoordinatorStopsHome.class.getSimpleName();
    /**
     * Stops shown in the list; this same list object is handed to each new BusRouteAdapter. It is
     * cleared in onResume and after a successful start, so that getData sees an empty list and
     * hides the list and buttons until the reply arrives.
     */
    List<BusServiceRoute> busServiceList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Loading dialog shared by onResume, getData, showLoadError and updateBusNo. getData and
     * showLoadError call dismiss on it directly, so it has to be assigned before their code runs;
     * onResume assigns it before its getData call, and updateBusNo replaces it with its own
     * dialog.
     */
    MaterialDialog progress = null;
    /**
     * Helper used by updateBusNo, clearService and sendOTP; the dbHelper instance below serves the
     * start, end, member lookup, attendance and route requests.
     */
    ZDBHelper dBHelper = new ZDBHelper();
    private RecyclerView listsView;
    private int eventId = 0;
    private BusRouteAdapter adapter;
    LinearLayoutManager llm;
    RelativeLayout errorContainer;
    TextView errorMessage;
    ZDBHelper dbHelper = new ZDBHelper();
    Button startBusServiceButton;
    Button endBusServiceButton;
    Button enterOTPButton;
    /**
     * Bus this screen works on, from the busId intent extra with 0 when the extra is absent. It
     * goes into the body of every request sent from here.
     */
    int busId = 0;
    /**
     * Trip state from the intent. The code treats 1 as running (location service started, end and
     * OTP buttons shown), 3 as ended (all trip buttons hidden) and any other value as not started
     * (only start shown). A successful start sets it to 1 and a successful reset sets it to 0.
     */
    int status = 0;
    /**
     * Stays empty unless the intent has an action extra, which keeps the equals checks in onCreate
     * off null. The value stopService makes onCreate stop the location service and cancel its
     * notification instead of starting it.
     */
    String action = "";
    /**
     * Registration number prefilled in the update dialog; null when the intent lacks the extra,
     * and replaced by the server's value after a successful update.
     */
    String busRegNo = "";
    SharedPreferences sharedPreferences;
    boolean isActiveActivity;
    /**
     * Stop chosen in the list, set through setStopId. endTrip sends it only when it is above 0, so
     * the initial 0 means no stop has been chosen.
     */
    int busStopId = 0;

    /**
     * Id passed to NotificationManager.cancel when the location service is stopped here; cancel
     * removes only a notification that was posted under this same id.
     */
    static final int NOTIFICATION_ID = 1;

    /**
     * Dial-code view of the phone-number dialog currently open. It is a field so the country
     * picker's listener can write the picked dial code into it; each new Generate OTP dialog
     * replaces it.
     */
    TextView countryCode;

    /**
     * Shown from onCreate when the GPS provider is off. The dialog cannot be dismissed by back or
     * outside taps; Yes opens the system location settings screen and No just closes the dialog.
     */
    private void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.gps_disable_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes_label), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(getString(R.string.no_label), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Binds the views, reads the bus extras, applies the preference colour, starts or stops the
     * location service according to status and action, sets the trip buttons for the current
     * status and attaches the start, end and OTP handlers. The stop list itself is loaded by
     * onResume, which the activity lifecycle runs after this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_coordinator_stops_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listsView = (RecyclerView) findViewById(R.id.dashboard_list);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        errorContainer = (RelativeLayout) findViewById(R.id.error_container);
        errorMessage = findViewById(R.id.error_message);
        startBusServiceButton = (Button) findViewById(R.id.start_bus_service);
        endBusServiceButton = (Button) findViewById(R.id.end_bus_service);
        enterOTPButton = (Button) findViewById(R.id.enter_bus_service_otp);

        Intent intent = getIntent();
        busId = intent.getIntExtra("busId",0);
        Log.d(TAG, "BUS ID -> "+busId);
        status =  intent.getIntExtra("status",0);
        // busRegNo becomes null when the extra is missing, whereas action keeps its empty default
        // unless the extra is present.
        busRegNo = intent.getStringExtra("busRegNo");
        if (intent.hasExtra("action"))
            action = intent.getStringExtra("action");

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // The window changes sit in a try so that a failure there is only logged and the rest of
        // onCreate still runs.
        try {
            Window window = getWindow();

            // draw the system bar backgrounds:
            window.setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // setStatusBarColor only takes effect when the translucent-status flag is cleared and
            // the system-bar-background flag set above is on.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A launch for a running trip (status 1) restarts the location service with the bus id,
        // unless the same launch asked for stopService.
        if (status == 1 && !action.equals("stopService")) {
            Intent intentService = new Intent(this, BusLocation.class);
            intentService.putExtra("busId", busId);
            startService(intentService);
        }

        // The stopService launch stops the service and removes its notification; any other launch
        // checks the GPS provider and, if it is disabled, shows the settings prompt.
        if (action.equals("stopService")) {
            Intent intentService = new Intent(this, BusLocation.class);
            stopService(intentService);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(NOTIFICATION_ID);
        } else {
            final LocationManager manager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

            manager.getProviders(true);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                buildAlertMessageNoGps();
            }
        }

        startBusServiceButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        endBusServiceButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        enterOTPButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        {
            // Start flow: shows a non-cancelable spinner, posts status 1 with busId to
            // updateStatus and, on a success reply, starts BusLocation with busId and status 1,
            // marks the trip running, reloads the stop list and swaps the start button for the end
            // and OTP buttons. A failed call shows the no-connection toast and an error reply is
            // shown with CommonHelper.showError.
            startBusServiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The builder gets a ContextThemeWrapper around AppTheme, so the spinner takes
                    // the app theme.
                    MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(BusCoordinatorStopsHome.this, R.style.AppTheme));
                    progressBuilder.content(getString(R.string.starting_bus_service));
                    progressBuilder.progress(true, 0);
                    progressBuilder.cancelable(false);
                    progressBuilder.progressIndeterminateStyle(true);
                    final MaterialDialog busDialog = progressBuilder.show();

                    NetworkConnectivity networkConnectivity = new NetworkConnectivity(BusCoordinatorStopsHome.this);

                    if (networkConnectivity.isNetworkAvailable()) {
                        try {
                            JSONObject params = new JSONObject();
                            params.put("status", 1);
                            params.put("busId", busId);
                            // formSubmit can give null; that case takes the else branch below,
                            // which closes the spinner without sending anything.
                            Call serverRequest = dbHelper.formSubmit(BusCoordinatorStopsHome.this, "member/busService/updateStatus", params, "POST");
                            Log.d(TAG, "params:" + gson.toJson(params));
                            if (serverRequest != null)
                                serverRequest.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(final Call call, final IOException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                                if(busDialog != null){
                                                    busDialog.dismiss();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(final Call call, final Response response) {
                                        try {
                                            // The body is read and parsed on OkHttp's callback
                                            // thread; only the view work is posted to the UI
                                            // thread.
                                            String jsonData = response.body().string();
                                            response.body().close();
                                            Log.d(TAG, jsonData);
                                            final JSONObject jsonObj = new JSONObject(jsonData);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // matches runs the literal as a regex over the whole
                                                        // string, so it acts as an exact comparison: success
                                                        // passes, while Success or success! do not.
                                                        if (jsonObj.getString("status").matches("success")) {
                                                            // The data object is read but not kept; a success
                                                            // reply without it throws JSONException here, so the
                                                            // service is not started and status stays unchanged.
                                                            jsonObj.getJSONObject("data");
                                                            if (busDialog != null)
                                                                busDialog.dismiss();
                                                            Intent intentService = new Intent(BusCoordinatorStopsHome.this, BusLocation.class);
                                                            intentService.putExtra("busId", busId);
                                                            intentService.putExtra("status", 1);

                                                            startService(intentService);

                                                            // status must be set before getData, because getData
                                                            // stamps it on each row and chooses the buttons from
                                                            // it. Clearing the list first makes getData hide the
                                                            // list and buttons until the new stops arrive.
                                                            status = 1;
                                                            busServiceList.clear();
                                                            getData();
                                                            startBusServiceButton.setVisibility(View.GONE);
                                                            endBusServiceButton.setVisibility(View.VISIBLE);
                                                            enterOTPButton.setVisibility(View.VISIBLE);
                                                        } else {
                                                            try {
                                                                CommonHelper.showError(BusCoordinatorStopsHome.this, jsonObj.getString("errors"));
                                                                if(busDialog != null){
                                                                    busDialog.dismiss();
                                                                }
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
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    busDialog.dismiss();
                                                }
                                            });
                                        }
                                    }
                                });
                            else
                                busDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        busDialog.dismiss();
                        Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Initial button state from the launch status. Status 3 only hides the start button here;
        // getData later sets all three buttons again from status once the stops load.
        if (status == 1) {
            startBusServiceButton.setVisibility(View.GONE);
            endBusServiceButton.setVisibility(View.VISIBLE);
            enterOTPButton.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            Log.d(TAG, "onCreate: "+status);
            startBusServiceButton.setVisibility(View.GONE);
        }

        // Ending a trip asks for confirmation first; only the positive End choice calls endTrip,
        // and Cancel or a tap outside just closes the dialog.
        endBusServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MaterialDialog.Builder(BusCoordinatorStopsHome.this)
                        .title(getString(R.string.button_end_bus_service))
                        .content(getString(R.string.message_want_to_end_bus_service))
                        .positiveText(getString(R.string.end_label))
                        .negativeText(getString(R.string.dialog_option_cancel))
                        .cancelable(true)
                        .positiveColor(getResources().getColor(android.R.color.holo_red_dark))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                endTrip();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
            }
        });

        // Member check-in: the coordinator types the member's OTP, the member id is derived from
        // it on the device and looked up through attendanceMemberInfo, and a found member is
        // passed to verifyUser for confirmation. autoDismiss is off, so this dialog stays open on
        // blank or unparsable input and closes only once a request has been built.
        enterOTPButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.member_otp_for_bus, null);


                new MaterialDialog.Builder(BusCoordinatorStopsHome.this)
                        .title(getString(R.string.enter_member_otp_label))
                        .customView(dialogView, true)
                        .positiveText(getString(R.string.send_label))
                        .negativeText(R.string.dialog_option_cancel)
                        .autoDismiss(false)
                        .negativeColor(getResources().getColor(android.R.color.black))
                        .cancelable(false)
                        .positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                                final EditText memberOTP = (EditText) dialogView.findViewById(R.id.member_otp);

                                // Blank or whitespace-only input does nothing, and the dialog
                                // stays open because autoDismiss is off.
                                if (!memberOTP.getText().toString().trim().equals("")) {
                                    try {
                                        String otp = memberOTP.getText().toString().trim();
                                        StringBuffer sb = new StringBuffer(otp);
                                        sb = sb.reverse();
                                        JSONObject params = new JSONObject();
                                        // the member id is encoded in the reversed OTP, offset by 100000 and the bus id
                                        int memberId = (Integer.parseInt(sb.toString()) - 100000) - busId;
                                        params.put("memberId", memberId);
                                        params.put("busId", busId);
                                        // The OTP dialog is dismissed only when a Call was built;
                                        // a null Call leaves it open for another try.
                                        Call checkOTP = dbHelper.formSubmit(BusCoordinatorStopsHome.this, "member/busService/attendanceMemberInfo", params, "POST");
                                        if (checkOTP != null) {
                                            dialog.dismiss();
                                            MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(BusCoordinatorStopsHome.this);
                                            progressBuilder.title(getString(R.string.loading));
                                            progressBuilder.content("Checking...");
                                            progressBuilder.progress(true, 0);
                                            progressBuilder.progressIndeterminateStyle(true);
                                            final MaterialDialog progress = progressBuilder.show();

                                            checkOTP.enqueue(new Callback() {
                                                @Override
                                                public void onFailure(Call call, IOException e) {
                                                    Log.d(TAG + ":GET", "ERRRRRORR");
                                                    e.printStackTrace();
                                                    Log.d(TAG + ":GET", call.toString());
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                           progress.dismiss();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onResponse(Call call, final Response response) throws IOException {
                                                    String jsonData = response.body().string();
                                                    response.body().close();
                                                    Log.d(TAG, jsonData);
                                                    try {
                                                        final JSONObject jsonObj = new JSONObject(jsonData);
                                                        // An error reply shows the server's errors text as a
                                                        // toast; if that key is absent the toast is skipped
                                                        // and only the spinner closes.
                                                        if (jsonObj.getString("status").matches("success")) {
                                                            final JSONObject locObj = jsonObj.getJSONObject("member");
                                                            runOnUiThread(new Runnable() {


                                                                @Override
                                                                public void run() {
                                                                    progress.dismiss();
                                                                    Log.d(TAG, "run: "+jsonObj.toString());
                                                                    verifyUser(locObj);
                                                                }
                                                            });
                                                        } else {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        Toast.makeText(BusCoordinatorStopsHome.this, jsonObj.getString("errors"), Toast.LENGTH_SHORT).show();

                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    progress.dismiss();
                                                                }
                                                            });
                                                        }
                                                    } catch (Exception e) {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Toast.makeText(BusCoordinatorStopsHome.this,getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                                                progress.dismiss();
                                                            }
                                                        });
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        Toast.makeText(BusCoordinatorStopsHome.this, "Please enter a valid OTP.", Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .showListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                            }
                        })
                        .build()
                        .show();
            }
        });
    }


    /**
     * Shows the member found by the OTP lookup (photo, full name, partnership end date) and, on
     * Verify, posts the member's id and busId to staff/busService/attendance, then reports the
     * result in a toast. If a field is missing from locObj, filling stops at that field, but the
     * dialog is still shown.
     */
    private void verifyUser(final JSONObject locObj) {
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.verify_member_otp_for_bus, null);
        TextView memberName = (TextView) dialogView.findViewById(R.id.member_name);
        TextView partnershipExpireDate = (TextView) dialogView.findViewById(R.id.exp_date);
        ImageView memberProfilePhoto = (ImageView) dialogView.findViewById(R.id.user_image);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.user_loading);
        options.error(R.drawable.user_loading);
        try {
            // Glide shows the user_loading drawable while the photo loads and again if loading
            // fails.
            Glide.with(BusCoordinatorStopsHome.this)
                    .setDefaultRequestOptions(options)
                    .load(locObj.getString("photo"))
                    .into(memberProfilePhoto);

            memberName.setText(locObj.getString("firstName") + " " + locObj.getString("lastName"));
            // The date is formatted only when partnershipExpireOn is neither empty nor the text
            // null, which is what getString returns for a JSON null; otherwise the label is
            // followed by N/A. Example: an empty value gives the partnership-end label, a space,
            // then N/A.
            partnershipExpireDate.setText(!locObj.getString("partnershipExpireOn").equals("") && !locObj.getString("partnershipExpireOn").equals("null") ? getString(R.string.partnership_end_str) + " " + CommonHelper.formatDateForPartner(locObj.getString("partnershipExpireOn")) : getString(R.string.partnership_end_str) + " " + "N/A" + " ");

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        new MaterialDialog.Builder(this)
                .title(getString(R.string.verify_member))
                .customView(dialogView, true)
                .positiveText(getString(R.string.verify_label))
                .negativeText(getString(R.string.dialog_option_cancel))
                .autoDismiss(false)
                .negativeColor(getResources().getColor(android.R.color.black))
                .cancelable(false)
                .positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {


                        try {
                            JSONObject params = new JSONObject();
                            // The server's member id from the lookup reply is sent here, not the
                            // id derived from the OTP.
                            params.put("memberId", locObj.getInt("id"));
                            params.put("busId", busId);
                            Call checkAttendeeStatus = dbHelper.formSubmit(BusCoordinatorStopsHome.this, "staff/busService/attendance", params, "POST");
                            // With autoDismiss off, the verify dialog closes only after the
                            // request is built; a null Call leaves it open.
                            if (checkAttendeeStatus != null) {
                                dialog.dismiss();
                                MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(BusCoordinatorStopsHome.this);
                                progressBuilder.title(getString(R.string.loading));
                                progressBuilder.content("Checking...");
                                progressBuilder.progress(true, 0);
                                progressBuilder.progressIndeterminateStyle(true);
                                final MaterialDialog progress = progressBuilder.show();

                                checkAttendeeStatus.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Log.d(TAG + ":GET", "ERRRRRORR");
                                        e.printStackTrace();
                                        Log.d(TAG + ":GET", call.toString());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, final Response response) throws IOException {
                                        String jsonData = response.body().string();
                                        response.body().close();
                                        Log.d(TAG, jsonData);
                                        try {
                                            final JSONObject jsonObj = new JSONObject(jsonData);
                                            // A success reply shows the otp_accepted toast; any
                                            // other status shows the server's errors text, and a
                                            // body that is not JSON shows a could-not-reach toast.
                                            if (jsonObj.getString("status").matches("success")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progress.dismiss();
                                                        Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.otp_accepted_message), Toast.LENGTH_SHORT).show();

                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        try {
                                                            Toast.makeText(BusCoordinatorStopsHome.this, jsonObj.getString("errors"), Toast.LENGTH_SHORT).show();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        progress.dismiss();
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            runOnUiThread(new Runnable() {

                                                @Override
                                                public void run() {
                                                    Toast.makeText(BusCoordinatorStopsHome.this, "Could not reach to server. Please try again later.", Toast.LENGTH_SHORT).show();
                                                    progress.dismiss();
                                                }
                                            });

                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                    }
                })
                .build()
                .show();
    }

    /**
     * Posts status 3 for the bus to the same updateStatus endpoint the start button uses, with the
     * chosen stop when one was reported. On a success reply it stops the location service, cancels
     * its notification and leaves the screen through onBackPressed; an error reply is shown with
     * CommonHelper.showError. When no network is reported, no request is sent.
     */
    private void endTrip() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()){
            try {
                JSONObject params = new JSONObject();
                params.put("status", 3);
                params.put("busId",busId);
                // Example: after the list reports stop 12, the body carries status 3, busId and
                // busStopId 12; with busStopId still 0 the key is left out.
                if (busStopId > 0){
                    params.put("busStopId",busStopId);
                }
                Log.d(TAG, "getData: busStopId "+params.toString());
                Call getStatus = dbHelper.formSubmit(this, "member/busService/updateStatus", params, "POST");
                Log.d(TAG, "params:"+gson.toJson(params));
                if (getStatus != null)
                    getStatus.enqueue(new Callback() {
                        @Override
                        public void onFailure(final Call call, final IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(final Call call, final Response response) {
                            try {
                                String jsonData = response.body().string();
                                response.body().close();
                                Log.d(TAG, jsonData);
                                final JSONObject jsonObj = new JSONObject(jsonData);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {
                                                Intent intent = new Intent(BusCoordinatorStopsHome.this, BusLocation.class);
                                                stopService(intent);
                                                NotificationManager notificationManager =
                                                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                                notificationManager.cancel(NOTIFICATION_ID);
                                                // The screen is closed only after the server
                                                // accepted the end and the service was stopped.
                                                onBackPressed();
                                            } else {
                                                try {
                                                    CommonHelper.showError(BusCoordinatorStopsHome.this, jsonObj.getString("errors"));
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses the progress dialog, hides the list and the trip buttons and shows the message in the error container,
     * on the UI thread.
     */
    private void showLoadError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // progress has to be non-null here; onResume assigns it before its first getData
                // call.
                progress.dismiss();
                errorContainer.setVisibility(View.VISIBLE);
                listsView.setVisibility(View.GONE);
                errorMessage.setText(message);
                startBusServiceButton.setVisibility(View.GONE);
                endBusServiceButton.setVisibility(View.GONE);
                enterOTPButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the stops of busId with a GET to member/busServiceRoute, builds a BusServiceRoute per
     * object in the data array, then on the UI thread replaces busServiceList, sets the buttons
     * from status, sorts by order and installs a fresh adapter. An empty array shows the no-stops
     * message only if no stops are loaded; a non-success status, a parse error, a failed call or a
     * null Call all end in the error container.
     */
    public void getData() {
        JSONObject post_dict = new JSONObject();
        try {
            post_dict.put("busId", busId);

            Call getEventInventory = dbHelper.formSubmit(this, "member/busServiceRoute", post_dict, "GET");

            if (getEventInventory != null) {
                // On a first load (empty list) the list and all trip buttons are hidden until the
                // reply decides what to show; a reload with stops already present leaves them
                // visible.
                if (busServiceList.size() == 0) {
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                    startBusServiceButton.setVisibility(View.GONE);
                    endBusServiceButton.setVisibility(View.GONE);
                    enterOTPButton.setVisibility(View.GONE);
                }
                getEventInventory.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        showLoadError(getString(R.string.message_check_internet_connection));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String jsonData = response.body().string();
                        response.body().close();

                        try {
                            final JSONObject jsonObj = new JSONObject(jsonData);
                            if (jsonObj.getString("status").matches("success")) {
                                JSONArray jsonArray = jsonObj.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    // Stops are gathered in a local list on the callback thread
                                    // and swapped into busServiceList only on the UI thread, so
                                    // the list the adapter holds is changed only on that thread.
                                    final List<BusServiceRoute> fetchedList = new ArrayList<>();
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        if (jsonArray.getJSONObject(k) != null) {
                                            JSONObject routeObj = jsonArray.getJSONObject(k);

                                            BusServiceRoute busServiceRoute = new BusServiceRoute();
                                            // Each row is stamped with this screen's trip status,
                                            // not a server value; the row's own status field from
                                            // the server goes to setStatus below.
                                            busServiceRoute.setServiceStatus(status);
                                            // id and ministryId are read without a presence check:
                                            // if either is missing or not a number, the
                                            // JSONException ends the whole load in the error
                                            // container. The optional fields below are copied only
                                            // when present and not JSON null and, for strings, not
                                            // empty, so the model keeps its defaults otherwise.
                                            busServiceRoute.setId(routeObj.getInt("id"));
                                            busServiceRoute.setMinistryId(routeObj.getInt("ministryId"));
                                            if (routeObj.has("busId") && !routeObj.isNull("busId")) {
                                                busServiceRoute.setBusId(routeObj.getInt("busId"));
                                            }
                                            if (routeObj.has("order") && !routeObj.isNull("order")) {
                                                busServiceRoute.setOrder(routeObj.getInt("order"));
                                            }
                                            if (routeObj.has("name") && !routeObj.isNull("name") && !routeObj.getString("name").equals("")) {
                                                busServiceRoute.setName(routeObj.getString("name"));
                                            }
                                            if (routeObj.has("arrivalTime") && !routeObj.isNull("arrivalTime") && !routeObj.getString("arrivalTime").equals("")) {
                                                busServiceRoute.setArrivalTime(routeObj.getString("arrivalTime"));
                                            }
                                            if (routeObj.has("lat") && !routeObj.isNull("lat")) {
                                                busServiceRoute.setLat(routeObj.getDouble("lat"));
                                            }
                                            if (routeObj.has("lon") && !routeObj.isNull("lon")) {
                                                busServiceRoute.setLon(routeObj.getDouble("lon"));
                                            }
                                            if (routeObj.has("locationData") && !routeObj.isNull("locationData") && !routeObj.getString("locationData").equals("")) {
                                                busServiceRoute.setLocationData(routeObj.getString("locationData"));
                                            }
                                            if (routeObj.has("createdBy") && !routeObj.isNull("createdBy")) {
                                                busServiceRoute.setCreatedBy(routeObj.getInt("createdBy"));
                                            }
                                            if (routeObj.has("created") && !routeObj.isNull("created") && !routeObj.getString("created").equals("")) {
                                                busServiceRoute.setCreatedOn(routeObj.getString("created"));
                                            }
                                            if (routeObj.has("updatedBy") && !routeObj.isNull("updatedBy")) {
                                                busServiceRoute.setUpdatedBy(routeObj.getInt("updatedBy"));
                                            }
                                            if (routeObj.has("updated") && !routeObj.isNull("updated") && !routeObj.getString("updated").equals("")) {
                                                busServiceRoute.setUpdatedOn(routeObj.getString("updated"));
                                            }
                                            if (routeObj.has("archived") && !routeObj.isNull("archived")) {
                                                busServiceRoute.setArchived(routeObj.getInt("archived"));
                                            }
                                            if (routeObj.has("archivedOn") && !routeObj.isNull("archivedOn") && !routeObj.getString("archivedOn").equals("")) {
                                                busServiceRoute.setArchivedOn(routeObj.getString("archivedOn"));
                                            }
                                            if (routeObj.has("status") && !routeObj.isNull("status")) {
                                                busServiceRoute.setStatus(routeObj.getInt("status"));
                                            }

                                            fetchedList.add(busServiceRoute);
                                        }

                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            busServiceList.clear();
                                            busServiceList.addAll(fetchedList);
                                            progress.dismiss();
                                            listsView.setVisibility(View.VISIBLE);
                                            errorContainer.setVisibility(View.GONE);
                                            // Same rule as in onCreate: status 1 shows end and
                                            // OTP, 3 hides all three buttons, and any other value
                                            // shows only start.
                                            if (status == 1) {
                                                startBusServiceButton.setVisibility(View.GONE);
                                                endBusServiceButton.setVisibility(View.VISIBLE);
                                                enterOTPButton.setVisibility(View.VISIBLE);
                                            } else if (status == 3) {
                                                startBusServiceButton.setVisibility(View.GONE);
                                                endBusServiceButton.setVisibility(View.GONE);
                                                enterOTPButton.setVisibility(View.GONE);
                                            } else {
                                                startBusServiceButton.setVisibility(View.VISIBLE);
                                                endBusServiceButton.setVisibility(View.GONE);
                                                enterOTPButton.setVisibility(View.GONE);
                                            }
                                            // sort the stops by their order
                                            if (busServiceList.size() > 0) {
                                                // Sorts ascending by order: stops with orders 3, 1
                                                // and 2 come out as 1, 2, 3. Equal orders compare as
                                                // 0 and Collections.sort is stable, so those stops
                                                // keep the server's sequence; a stop without an
                                                // order field is compared by the model's default
                                                // value.
                                                Collections.sort(busServiceList, new Comparator<BusServiceRoute>() {
                                                    @Override
                                                    public int compare(BusServiceRoute lhs, BusServiceRoute rhs) {
                                                        if (lhs.getOrder() < rhs.getOrder()) {
                                                            return -1;
                                                        } else if (lhs.getOrder() > rhs.getOrder()) {
                                                            return +1;
                                                        } else {
                                                            return 0;
                                                        }
                                                    }
                                                });
                                            }

                                            //create object of your adapter class
                                            adapter = new BusRouteAdapter(BusCoordinatorStopsHome.this, busServiceList, 1);
                                            //set that adapter to your recyclerview
                                            listsView.setAdapter(adapter);
                                            listsView.setNestedScrollingEnabled(false);
                                        }
                                    });

                                } else if (busServiceList.size() == 0) {
                                    // Only when nothing is loaded yet; an empty reply during a
                                    // reload that already has stops leaves the current list and
                                    // the loading dialog as they are.
                                    showLoadError(getString(R.string.bus_stops_are_not_available_label));

                                }
                            } else {
                                // A non-success status shows the retry message; unlike
                                // showLoadError, this path leaves the trip buttons at their
                                // current visibility.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        errorContainer.setVisibility(View.VISIBLE);
                                        listsView.setVisibility(View.GONE);
                                        errorMessage.setText(getString(R.string.message_exit_app_and_try_again));
                                    }
                                });
                            }
                        } catch (JSONException e) {

                            showLoadError(getString(R.string.message_exit_app_and_try_again));
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                showLoadError(getString(R.string.message_check_internet_connection));

            }
        } catch (Exception e) {
            // getData is called here from onResume and from the start-success runnable, both on
            // the UI thread, so the views are updated directly instead of through showLoadError.
            progress.dismiss();
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            errorMessage.setText(getString(R.string.message_exit_app_and_try_again));
            startBusServiceButton.setVisibility(View.GONE);
            endBusServiceButton.setVisibility(View.GONE);
            enterOTPButton.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Reuses the shared home menu: the settings item is relabelled as the bus-service reset and
     * the generate-OTP item is made visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem clearPageOptions = menu.findItem(R.id.action_settings);
        menu.findItem(R.id.action_generate_otp).setVisible(true);
        clearPageOptions.setTitle(getString(R.string.reset_bus_service));
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Settings resets the service behind a passcode, generate OTP asks for a member's phone number
     * and sends an SMS, update bus number edits the registration, and the toolbar home arrow
     * leaves the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.action_settings:
                clearService(busId);
                return true;
            case R.id.action_generate_otp:
                LayoutInflater inflater = getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.mobile_number, null);
                EditText phoneNo = (EditText)dialogView.findViewById(R.id.phoneNumber);

                String currentCountry = Locale.getDefault().getDisplayCountry();
                countryCode = (TextView)dialogView.findViewById(R.id.country_code);
                // The dial code starts as +91; tapping it opens the country picker, which
                // overwrites it. The default locale's country name is only logged.
                countryCode.setText("+91");

                Log.d(TAG, "onOptionsItemSelected: "+currentCountry);
                countryCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCountrySelector();
                    }
                });
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.member_ph_number_label))
                        .customView(dialogView, true)
                        .positiveText(getString(R.string.send_label))
                        .negativeText(getString(R.string.dialog_option_cancel))
                        .autoDismiss(false)
                        .negativeColor(getResources().getColor(android.R.color.black))
                        .cancelable(false)
                        .positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                                // The dial code and number are sent as typed and the dialog closes
                                // at once; sendOTP shows its own progress dialog and the result
                                // toast.
                                Log.d(TAG, "onClick: "+countryCode.getText()+" "+phoneNo.getText()+" busid "+busId);
                                sendOTP(busId, countryCode.getText().toString(), phoneNo.getText().toString());
                                dialog.dismiss();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                return true;
            case R.id.action_update_bus_no:
                updateBusNo(busId);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reloads the stops each time the screen comes back to the front. Clearing the list first
     * means the size check below is always true, so a cancelable loading dialog is put into
     * progress before getData, which dismisses it when the reply is handled. clearService also
     * calls this method directly to reload after a reset.
     */
    @Override
    protected void onResume() {
        super.onResume();
        busServiceList.clear();
        if (busServiceList.size() == 0) {
            Log.d("INSIDE Dictionary IF", "");
            MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            progressBuilder.content(getString(R.string.loading_message));
            progressBuilder.progress(true, 0);
            progressBuilder.cancelable(true);
            progressBuilder.progressIndeterminateStyle(true);
            progressBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            progress = progressBuilder.show();
        }
        getData();
    }

    /**
     * Edits the bus registration number in a dialog prefilled with busRegNo and posts the text
     * with busId to updateBusNumber behind a cancelable progress dialog stored in progress. A
     * success reply with a non-empty registrationNumber replaces both the text field and busRegNo;
     * an error reply is shown with CommonHelper.showError.
     */
    private void updateBusNo(final int busId) {
        Log.d(TAG, "socialCaption::");
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.update_post_caption, null);
        final AlertDialog.Builder clearDialog = new AlertDialog.Builder(this);
        clearDialog.setView(dialogView);
        TextView title_caption = (TextView) dialogView.findViewById(R.id.update_caption_label);

        title_caption.setText(getString(R.string.update_bus_no));

        final EditText captionText = (EditText) dialogView.findViewById(R.id.update_caption);
        captionText.setText(busRegNo);
        Log.d(TAG, "locObj:socialCaption::"+captionText.getText());
        // Places the cursor after the prefilled number so typing continues from its end.
        captionText.setSelection(captionText.getText().length());

        clearDialog.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(BusCoordinatorStopsHome.this, R.style.AppTheme));
                progressBuilder.title(getString(R.string.updating));
                progressBuilder.content(getString(R.string.loading_message));
                progressBuilder.progress(true, 0);
                progressBuilder.cancelable(true);
                progressBuilder.progressIndeterminateStyle(true);
                progressBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        progress.dismiss();
                    }
                });
                progressBuilder.negativeText(getString(R.string.dialog_option_cancel));
                progressBuilder.negativeColor(Color.RED);
                // This replaces the shared progress field, so a getData still in flight would
                // dismiss this dialog instead of its own.
                progress = progressBuilder.show();

                NetworkConnectivity networkConnectivity = new NetworkConnectivity(BusCoordinatorStopsHome.this);
                if (networkConnectivity.isNetworkAvailable()){
                    try {
                        JSONObject params = new JSONObject();
                        params.put("busId", busId);
                        params.put("registrationNumber", captionText.getText());
                        Log.d(TAG, "params:"+busId);
                        Call getStatus = dBHelper.formSubmit(BusCoordinatorStopsHome.this, "member/busService/updateBusNumber", params, "POST");
                        if (getStatus != null)
                            getStatus.enqueue(new Callback() {
                                @Override
                                public void onFailure(final Call call, final IOException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(final Call call, final Response response) {
                                    try {
                                        String jsonData = response.body().string();
                                        response.body().close();
                                        Log.d(TAG, jsonData);
                                        final JSONObject jsonObj = new JSONObject(jsonData);
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {

                                                try {
                                                    if (jsonObj.getString("status").matches("success")) {
                                                        JSONObject locObj = jsonObj.getJSONObject("data");
                                                        Log.d(TAG, "locObj:"+gson.toJson(locObj));
                                                        if(!locObj.getString("registrationNumber").equals("")){
                                                            captionText.setText(locObj.getString("registrationNumber"));
                                                            Log.d(TAG, "locObj:"+captionText.getText());
                                                            busRegNo = locObj.getString("registrationNumber");
                                                        }

                                                        Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.bus_no_updated_successfully_message), Toast.LENGTH_SHORT).show();
                                                        progress.dismiss();
                                                    } else {
                                                        try {
                                                            CommonHelper.showError(BusCoordinatorStopsHome.this, jsonObj.getString("errors"));
                                                            progress.dismiss();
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        clearDialog.setNegativeButton(getString(R.string.dialog_option_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        /* Display the custom alert dialog on interface */
        clearDialog.show();
    }

    /**
     * Asks for a passcode and, only when the typed text equals the expected constant exactly,
     * posts busId to member/busService/reset. On a success reply status becomes 0 and onResume is
     * called directly to reload the stops with the start button shown; a wrong passcode only shows
     * a toast.
     */
    private void clearService(final int busId) {

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.bus_reset_option, null);
        final AlertDialog.Builder clearDialog = new AlertDialog.Builder(this);
        clearDialog.setView(dialogView);
        TextView title_caption = (TextView) dialogView.findViewById(R.id.update_caption_label);

        title_caption.setText(getString(R.string.dialog_title_enter_passcode_to_end_bus_service));

        final EditText captionText = (EditText) dialogView.findViewById(R.id.update_caption);

        clearDialog.setPositiveButton(getString(R.string.reset_label), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Log.d(TAG, "passcode::");
                if (captionText.getText().toString().equals("RESET_PASSCODE_PLACEHOLDER")) {
                    NetworkConnectivity networkConnectivity = new NetworkConnectivity(BusCoordinatorStopsHome.this);
                    if (networkConnectivity.isNetworkAvailable()) {
                        try {

                            JSONObject params = new JSONObject();
                            params.put("busId", busId);

                            Call getEventInventory = dBHelper.formSubmit(BusCoordinatorStopsHome.this, "member/busService/reset", params, "POST");
                            if (getEventInventory != null)
                                getEventInventory.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(final Call call, final IOException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(final Call call, final Response response) {
                                        try {
                                            String jsonData = response.body().string();
                                            response.body().close();
                                            Log.d(TAG, jsonData);
                                            final JSONObject jsonObj = new JSONObject(jsonData);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        if (jsonObj.getString("status").matches("success")) {
                                                            Toast.makeText(BusCoordinatorStopsHome.this, "Service Cleared", Toast.LENGTH_LONG).show();
                                                            // status is zeroed before the reload, so getData
                                                            // shows only the start button and stamps each row
                                                            // with 0.
                                                            status = 0;
                                                            onResume();
                                                        } else {
                                                            try {
                                                                CommonHelper.showError(BusCoordinatorStopsHome.this, jsonObj.getString("errors"));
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
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    Log.d(TAG, "passcode::else:");
                    Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.enter_correct_passcode_message), Toast.LENGTH_LONG).show();
                }
            }
        });
        clearDialog.setNegativeButton(getString(R.string.dialog_option_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        /* Display the custom alert dialog on interface */
        clearDialog.show();
    }

    /**
     * Posts the dial code, phone number and busId to member/busService/sendSms behind its own
     * non-cancelable ProgressDialog, which is separate from the progress field. A success reply
     * shows the sent toast, an error reply shows the server's errors text, and a body that is not
     * JSON just closes the dialog.
     */
    private void sendOTP(int busId, String countryCode, String phoneNumber) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.sending_dialog_message));
        progress.setCancelable(false);
        progress.show();
        // Without network the dialog is closed right away and the no-connection toast is shown
        // instead of a request.
        if (CommonHelper.isNetworkAvailable(this)) {

            JSONObject object = new JSONObject();
            try {
                object.put("countryCode", countryCode);
                object.put("mobileNumber", phoneNumber);
                object.put("busId", busId);
                Call sendOTP = dBHelper.formSubmit(this, "member/busService/sendSms", object, "POST");
                sendOTP.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String jsonData = response.body().string();
                        response.body().close();
                        try {
                            final JSONObject obj = new JSONObject(jsonData);
                            Log.d(TAG, "onResponse: " + jsonData);
                            if (obj.getString("status").equals("success")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.sending_otp_successfully), Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        try {
                                            Toast.makeText(BusCoordinatorStopsHome.this, obj.getString("errors"), Toast.LENGTH_LONG).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                }
                            });
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            progress.dismiss();
            Toast.makeText(BusCoordinatorStopsHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
        }

    }

    /* Country Picker - Start*/
    private void openCountrySelector() {
        // Shows the country picker; a selection writes the picked dial code into countryCode of
        // the open phone dialog and closes the picker.
        final CountryPicker picker = CountryPicker.newInstance("SelectCountry");
        picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
        picker.setListenersetListener(new CountryPicker.CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode) {
                countryCode.setText(dialCode);
                picker.dismiss();
            }
        });



    }

    /**
     * Adapter callback for opening a stop's details; the body is empty, so this screen ignores it.
     */
    @Override
    public void openDetail(int id, double lat, double lon) {

    }

    /**
     * Adapter callback for the chosen stop; a later call replaces the earlier value, and endTrip
     * sends it when it is above 0.
     */
    @Override
    public void setStopId(int busStopId) {
        this.busStopId = busStopId;
        Log.d(TAG, "setStopId: "+busStopId);
    }
}
