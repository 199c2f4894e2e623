/*
 * Lists bus services for the member, fetched from the server with the device's last known
 * position, and sends the user on to a bus's stops or to a sponsor screen. onCreate builds the
 * views and the collapsing app bar, then either asks for location permission through
 * checkPermission or calls getData at once. getData refreshes lat and lon through getLocation and
 * updateGPSCoordinates, sends them with a GET request, and parses the JSON reply on the network
 * thread into busServiceList. It then switches to the UI thread to drop entries with an empty
 * event name and bind the rest to a BusServiceAdapter. onResume shows the loading dialog, checks
 * that GPS is on and may load again, while the shared fields progress, busServiceList,
 * messageShown and dialogShown decide which of these paths run.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BusServiceAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BusService;
import com.jalrerex.noahmembers.models.Members;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusServiceHomeNew extends AppCompatActivity implements BusServiceAdapter.OnCallBack, LocationListener {

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * 1000 * 60 * 1 is 60000 milliseconds, which is one minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;

    /**
     * Assigned in getLocation from the application context's LOCATION_SERVICE, so it holds the
     * manager used for the latest provider scan.
     */
    protected LocationManager locationManager;
    private RecyclerView listsView;
    private BusServiceAdapter busServicesAdapter;
    /**
     * Filled on the OkHttp callback thread in getData and filtered and bound on the UI thread. No
     * shown code clears it, so its size also tells onResume and getData whether anything has
     * loaded yet.
     */
    List<BusService> busServiceList = new ArrayList<>();
    Gson gson = new Gson();
    LinearLayoutManager llm;
    ImageView header;
    int width = 0;
    /**
     * Stays null until onResume first builds the loading dialog, and onResume runs after onCreate,
     * so any path reached straight from onCreate checks it for null before dismissing.
     */
    MaterialDialog progress = null;
    private String provider_info;
    private int eventId = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    String provider;
    boolean isActiveActivity;
    /**
     * Both start at 0.0 and change only in updateGPSCoordinates, so a request sent before any fix
     * is found carries 0.0 for each.
     */
    double lat, lon;
    /**
     * Read from the MEM_ID preference in onCreate with 0 when absent, and used by onResume to load
     * the member record.
     */
    int memberId = 0;
    RelativeLayout errorContainer;
    TextView errorMessage;
    /**
     * The best last known fix found so far. It persists across getLocation calls and is replaced
     * only by a fix with a smaller accuracy value.
     */
    Location location;
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    boolean isGPSTrackingEnabled = false;
    /**
     * Goes from 0 to 1 once the GPS dialog has been shown; after that buildAlertMessageNoGps
     * leaves the screen instead of asking again.
     */
    int messageShown = 0;
    /**
     * Raised only from 0 to 1 inside checkPermission, so the settings dialog is offered at most
     * once per activity instance.
     */
    int dialogShown = 0;
    /**
     * Reloaded from the local Database on each resume while GPS is enabled.
     */
    Members members;

    /**
     * Name of the private preferences file that also supplies MEM_ID and the M_COLOR theme colour.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    SharedPreferences sharedPreferences;
    private static final String TAG = BusServiceHomeNew.class.getSimpleName();

    /**
     * The same code is handed to CheckPermission and matched in onRequestPermissionsResult,
     * linking the request to its result.
     */
    private static final int MULTIPLE_PERMISSIONS_LOCATION = 10231;

    /**
     * Called from onResume each time the GPS provider is off. The first call shows a dialog that
     * cannot be dismissed by tapping outside; Yes opens the system location settings and No closes
     * the dialog and leaves the screen. Any later call, for example on returning from settings
     * with GPS still off, goes straight to onBackPressed.
     */
    private void buildAlertMessageNoGps() {
        if(messageShown == 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Your GPS seems to be disabled, Please enable GPS to use this service?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();

                            onBackPressed();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
            // Set after the dialog is shown, so the next resume with GPS still disabled takes the
            // exit branch.
            messageShown = 1;
        }
        else
            onBackPressed();
    }

    /**
     * Used from API 23 upward, where location access needs a runtime grant. When both permissions
     * are already held it loads the list at once; otherwise loading waits for
     * onRequestPermissionsResult.
     */
    public void checkPermission() {
        String[] PERMISSIONS = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };

        // The request code given here is the one onRequestPermissionsResult switches on, so
        // changing either constant alone would stop the grant from ever triggering getData.
        CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_LOCATION);
        checkPermission.multiProcess(PERMISSIONS);

        // Permissions are checked again right after multiProcess, so a device that already holds
        // them goes straight to getData in this same call.
        if (!checkPermission.hasPermissions(this, PERMISSIONS)) {
            if(dialogShown == 0) {
                // The dialog pointing to the app settings page is shown only when isDNDOn returns
                // true and the platform is API 23 or newer; in every other case the counter is
                // still raised and no dialog appears.
                if (checkPermission.isDNDOn()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DialogInterface.OnClickListener yesButtonListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(BusServiceHomeNew.this);
                            }
                        };

                        DialogInterface.OnClickListener noButtonListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining the settings dialog closes this screen, since the list
                                // cannot load without location access.
                                onBackPressed();
                            }
                        };

                        AlertDialog messageDialog = new AlertDialog.Builder(this)
                                .setMessage(getString(R.string.grantAccessCameraAndStorage))
                                .setPositiveButton("Go to Settings", yesButtonListener)
                                .setNegativeButton("Cancel", noButtonListener)
                                .create();
                        messageDialog.show();
                    }
                }
                // Raised whether or not a dialog was actually shown, so the check at the top of
                // this block passes only on the first call that finds permissions missing.
                dialogShown++;
            }

        } else {
            getData();

        }
    }

    /**
     * Reads the last known location, then sends lat/lon with a GET to member/busService. lat/lon
     * are 0 until updateGPSCoordinates has stored a fix. A null call is taken as no connectivity.
     */
    public void getData() {
        JSONObject object = new JSONObject();
        try {
            // Runs first so that lat and lon hold the freshest stored fix before they are put into
            // the request body.
            getLocation();
            object.put("lat", lat);
            object.put("lon", lon);


            Log.d(TAG, "coming in 2");
            // formSubmit receives the body, the relative path and the HTTP method; the call it
            // returns is enqueued, so the reply arrives on a background thread.
            Call call = dbHelper.formSubmit(BusServiceHomeNew.this, "member/busService", object, "GET");
            if (call != null) {
                // On the first load both panels are hidden, leaving only the loading dialog
                // visible; a reload over a filled list keeps the current rows on screen.
                if (busServiceList.size() == 0) {
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                }
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        // OkHttp runs callbacks off the main thread, so every view change here is
                        // posted with runOnUiThread; touching views directly would throw.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                errorContainer.setVisibility(View.VISIBLE);
                                listsView.setVisibility(View.GONE);
                                errorMessage.setText("Please check your Internet Connection and try again.");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is copied into a string before
                        // closing and parsing.
                        String resp2 = response.body().string();
                        response.body().close();
                        Log.d(TAG, "onResponse: EVENT NAME " + resp2);
                        try {
                            JSONObject result = new JSONObject(resp2);
                            // matches treats "success" as a regular expression that must cover the
                            // whole string; it has no special characters, so only the exact value
                            // passes.
                            if (result.getString("status").matches("success")) {
                                final JSONArray jsonArray = result.getJSONArray("data");
                                // An empty data array shows the "not available" message only when
                                // nothing has loaded before; otherwise the rows already shown stay
                                // as they are.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        if (jsonArray.getJSONObject(i) != null) {
                                            final JSONObject locObj = jsonArray.getJSONObject(i);
                                            final BusService busService = new BusService();
                                            // id and ministryId are read with getInt without a
                                            // presence check, so an entry missing either throws
                                            // JSONException. The loop then stops, the catch below
                                            // shows the generic error, and entries already added
                                            // stay in busServiceList.
                                            busService.setId(locObj.getInt("id"));
                                            busService.setMinistryId(locObj.getInt("ministryId"));
                                            // Each optional field is copied only when the key
                                            // exists and is not JSON null; text fields must also
                                            // be non-empty, so absent or blank values leave the
                                            // matching BusService field unset.
                                            if (locObj.has("eventId") && !locObj.isNull("eventId")) {
                                                busService.setEventId(locObj.getInt("eventId"));
                                            }
                                            if (locObj.has("registrationNumber") && !locObj.isNull("registrationNumber") && !locObj.getString("registrationNumber").equals("")) {
                                                busService.setRegistrationNumber(locObj.getString("registrationNumber"));
                                            }
                                            if (locObj.has("busCoordinator") && !locObj.isNull("busCoordinator")) {
                                                busService.setBusCordinator(locObj.getInt("busCoordinator"));
                                            }
                                            if (locObj.has("mobileNumber") && !locObj.isNull("mobileNumber") && !locObj.getString("mobileNumber").equals("")) {
                                                busService.setMobileNumber(locObj.getString("mobileNumber"));
                                            }
                                            if (locObj.has("startTime") && !locObj.isNull("startTime") && !locObj.getString("startTime").equals("")) {
                                                busService.setStartTime(locObj.getString("startTime"));
                                            }
                                            if (locObj.has("totalSeats") && !locObj.isNull("totalSeats")) {
                                                busService.setTotalSeats(locObj.getInt("totalSeats"));
                                            }
                                            if (locObj.has("busType") && !locObj.isNull("busType")) {
                                                busService.setBusType(locObj.getInt("busType"));
                                            }
                                            if (locObj.has("name") && !locObj.isNull("name") && !locObj.getString("name").equals("")) {
                                                busService.setName(locObj.getString("name"));
                                            }
                                            if (locObj.has("status") && !locObj.isNull("status")) {
                                                busService.setStatus(locObj.getInt("status"));
                                            }
                                            if (locObj.has("createdBy") && !locObj.isNull("createdBy")) {
                                                busService.setCreatedBy(locObj.getInt("createdBy"));
                                            }
                                            if (locObj.has("created") && !locObj.isNull("created") && !locObj.getString("created").equals("")) {
                                                busService.setCreatedOn(locObj.getString("created"));
                                            }
                                            if (locObj.has("updatedBy") && !locObj.isNull("updatedBy")) {
                                                busService.setUpdatedBy(locObj.getInt("updatedBy"));
                                            }
                                            if (locObj.has("updated") && !locObj.isNull("updated") && !locObj.getString("updated").equals("")) {
                                                busService.setUpdatedOn(locObj.getString("updated"));
                                            }
                                            if (locObj.has("archived") && !locObj.isNull("archived")) {
                                                busService.setArchived(locObj.getInt("archived"));
                                            }
                                            if (locObj.has("archivedOn") && !locObj.isNull("archivedOn") && !locObj.getString("archivedOn").equals("")) {
                                                busService.setArchivedOn(locObj.getString("archivedOn"));
                                            }
                                            if (locObj.has("busTypeValue") && !locObj.isNull("busTypeValue") && !locObj.getString("busTypeValue").equals("")) {
                                                busService.setBusTypeValue(locObj.getString("busTypeValue"));
                                            }
                                            if (locObj.has("statusTypeValue") && !locObj.isNull("statusTypeValue") && !locObj.getString("statusTypeValue").equals("")) {
                                                busService.setStatusTypeValue(locObj.getString("statusTypeValue"));
                                            }
                                            if (locObj.has("sponsorImageUrl") && !locObj.isNull("sponsorImageUrl") && !locObj.getString("sponsorImageUrl").equals("")) {
                                                busService.setSponsorImage(locObj.getString("sponsorImageUrl"));
                                            }
                                            if (locObj.has("sponsorVideo") && !locObj.isNull("sponsorVideo") && !locObj.getString("sponsorVideo").equals("")) {
                                                busService.setSponsorVideo(locObj.getString("sponsorVideo"));
                                            }
                                            if (locObj.has("videoThumbnail") && !locObj.isNull("videoThumbnail") && !locObj.getString("videoThumbnail").equals("")) {
                                                busService.setVideoThumbnail(locObj.getString("videoThumbnail"));
                                            }
                                            if (locObj.has("eventInfo") && !locObj.isNull("eventInfo") && !locObj.getString("eventInfo").equals("")) {
                                                // eventInfo holds JSON text rather than a nested
                                                // object, so it is read as a string and parsed
                                                // again; its name becomes the event name and its
                                                // eventValue the event date.
                                                JSONObject item = new JSONObject(locObj.getString("eventInfo"));
                                                if (item.has("name")) {
                                                    busService.setEventName(item.getString("name"));
                                                }
                                                if (item.has("eventValue")) {
                                                    busService.setEventDate(item.getString("eventValue"));
                                                }
                                            }
                                            if (locObj.has("videoId") && !locObj.isNull("videoId") && !locObj.getString("videoId").equals("")) {
                                                busService.setVideoId(locObj.getString("videoId"));
                                            }
                                            if (locObj.has("mediaType") && !locObj.isNull("mediaType")) {
                                                busService.setMediaType(locObj.getInt("mediaType"));
                                            }
                                            if (locObj.has("coordinatorName") && !locObj.isNull("coordinatorName")  && !locObj.getString("coordinatorName").equals("")) {
                                                busService.setBusCoordinatorName(locObj.getString("coordinatorName"));
                                            }
                                            if (locObj.has("coordinatorPhoto") && !locObj.isNull("coordinatorPhoto")  && !locObj.getString("coordinatorPhoto").equals("")) {
                                                busService.setCoordinatorPhoto(locObj.getString("coordinatorPhoto"));
                                            }
                                            // An isOnboard value of 1 sends the user straight to
                                            // SponsorersActivity. The check is posted to the UI
                                            // thread and runs later, after the loop, so every
                                            // onboard entry posts its own navigation.
                                            if (locObj.has("isOnboard") && !locObj.isNull("isOnboard")) {
                                                busService.setIsOnboard(locObj.getInt("isOnboard"));

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (busService.getIsOnboard()==1) {
                                                            Log.d(TAG, "run: video type " + busService.getIsOnboard());
                                                            Intent i = new Intent(BusServiceHomeNew.this, SponsorersActivity.class);
                                                            // The parsed service, its id and the coordinator
                                                            // name and number are passed on. coordinatorNumber
                                                            // is never stored in BusService, so this extra is
                                                            // its only route to the next screen.
                                                            i.putExtra("service", busService);
                                                            try {
                                                                i.putExtra("id", locObj.getInt("id"));

                                                                Log.d(TAG, "run: "+locObj.getInt("id"));
                                                                if (locObj.has("coordinatorName")) {
                                                                    i.putExtra("coordinatorName", locObj.getString("coordinatorName"));
                                                                }
                                                                if (locObj.has("coordinatorNumber")) {
                                                                    i.putExtra("coordinatorNumber", locObj.getString("coordinatorNumber"));
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            startActivity(i);
                                                            // Closing this activity keeps it out of the back
                                                            // stack, so pressing back from the sponsor screen
                                                            // does not come back to this list.
                                                            finish();
                                                        }
                                                    }
                                                });
                                            }
                                            // Each parsed entry is added here whatever its event
                                            // name; entries without a usable event name are
                                            // removed on the UI thread below.
                                            busServiceList.add(busService);
                                        }
                                    }
                                    Log.d(TAG, "list:" + gson.toJson(busServiceList));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                            listsView.setVisibility(View.VISIBLE);
                                            errorContainer.setVisibility(View.GONE);

                                            // Removing at index i shifts the next element into i,
                                            // so i is stepped back to check that slot again.
                                            // Example: [A(""), B("x"), C("")] removes A, rechecks
                                            // index 0 and keeps B, then removes C, leaving [B].
                                            for(int i = 0; i < busServiceList.size(); i ++) {
                                                if(busServiceList.get(i).getEventName().equals("")) {
                                                    busServiceList.remove(i);
                                                    i--;
                                                }
                                            }

                                            // A new adapter is built on every successful load from
                                            // the whole accumulated list. The activity is passed
                                            // in and implements BusServiceAdapter.OnCallBack,
                                            // which is how row taps reach openDetails.
                                            busServicesAdapter = new BusServiceAdapter(BusServiceHomeNew.this, busServiceList);
                                            listsView.setAdapter(busServicesAdapter);
                                            listsView.setNestedScrollingEnabled(false);

                                        }
                                    });
                                } else {
                                    if (busServiceList.size() == 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                errorContainer.setVisibility(View.VISIBLE);
                                                listsView.setVisibility(View.GONE);
                                                errorMessage.setText("Bus Services are not available");
                                            }
                                        });
                                    }
                                }
                            } else {
                                // A reply whose status is anything other than success gets the
                                // generic error panel, and the list stays hidden.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        errorContainer.setVisibility(View.VISIBLE);
                                        listsView.setVisibility(View.GONE);
                                        errorMessage.setText("Something went wrong! Please exit the app and try again");
                                    }
                                });
                            }


                        } catch (JSONException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                    errorContainer.setVisibility(View.VISIBLE);
                                    listsView.setVisibility(View.GONE);

                                    errorMessage.setText("Something went wrong! Please exit the app and try again");
                                }
                            });
                            e.printStackTrace();

                        }

                    }
                });
            } else {
                // Show No internet Screen
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check matters when getData runs from onCreate, before onResume
                        // has built the dialog.
                        if (progress != null) progress.dismiss();
                        errorContainer.setVisibility(View.VISIBLE);
                        listsView.setVisibility(View.GONE);
                        errorMessage.setText("Please check your Internet Connection and try again.");
                    }
                });
            }
        } catch (Exception e) {
            // Catches what is thrown before the request is queued, such as a failure inside
            // formSubmit or JSONObject.put rejecting a non-finite coordinate; it runs on the
            // calling thread, which here is the UI thread.
            if (progress != null) progress.dismiss();
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            errorMessage.setText("Something went wrong! Please exit the app and try again");
            e.printStackTrace();
        }

    }

    /**
     * Scans every enabled provider's last known fix and keeps the most accurate one; it never
     * waits for a new fix. It ends by copying the chosen fix into lat and lon through
     * updateGPSCoordinates.
     */
    public void getLocation() {
        try {
            locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);

            List<String> providers = locationManager.getProviders(true);
            Log.d(TAG, gson.toJson(providers));
            for (String provider : providers) {

                // If neither location permission is granted, the method returns before
                // updateGPSCoordinates, so lat and lon keep their earlier values.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


                    Location l = locationManager.getLastKnownLocation(provider);

                    if (l == null) {
                        // A provider with no cached fix is skipped, so with no cached fixes at all
                        // location stays null and lat and lon are left as they were.
                        continue;
                    }
                    // Keep the most accurate last known location
                    if (location == null || l.getAccuracy() < location.getAccuracy()) {
                        location = l;
                    }
                } else {
                    return;
                }

            }
            updateGPSCoordinates();
        } catch (Exception e) {
            // Any failure during the scan is only logged, and getData goes on to send whatever lat
            // and lon already hold.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bus_service_home_new);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Window window=BusServiceHomeNew.this.getWindow();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Opened before the app-bar listener and the member id lookup below, since both read from
        // these preferences.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        listsView = (RecyclerView) findViewById(R.id.list);
        header = (ImageView) findViewById(R.id.header);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        // Sets up the local database that onResume reads member data from, so it has to happen
        // before the first resume.
        Database.initiate(this);

        errorContainer = (RelativeLayout) findViewById(R.id.error_container);
        errorMessage = (TextView) findViewById(R.id.error_message);

        Intent intent = getIntent();
        toolbar.setTitle("Bus Service");
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        AppBarLayout appBarLayout = (AppBarLayout)  findViewById(R.id.app_bar);

        // Recolours the bars as the header collapses. The scroll range is read on the first
        // callback, and the bar counts as fully collapsed when the range plus the offset is 0; for
        // example, a range of 400 at an offset of -400.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {

                    collapsingToolbarLayout.setTitle("Bus Service");
                    // The member colour comes from the M_COLOR preference, with the default_color
                    // string resource used when that preference is absent.
                    collapsingToolbarLayout.setStatusBarScrimColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
                    collapsingToolbarLayout.setContentScrimColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
                    try {
                        window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // While fully collapsed, this branch runs again on every offset callback at
                    // that position; resetting isShow lets the next expand run the other branch
                    // exactly once.
                    isShow = true;


                } else if(isShow) {
                    collapsingToolbarLayout.setTitle(" ");

                    try {
                        window.setStatusBarColor(Color.parseColor("#000000"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isShow = false;
                }
            }
        });

        try {
            // The window must draw system bar backgrounds and not use a translucent status bar, or
            // setStatusBarColor here and in the listener has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Below API 23, permissions are granted at install, so the list loads directly without the
        // permission step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dialogShown < 2) {
                checkPermission();
            }
        } else {
            if(dialogShown < 2) {
                getData();
            }
        }


    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up button acts like the back key instead of navigating to a parent screen.
        switch(item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS_LOCATION:

                // Only the first entry of grantResults is looked at; getData then also needs both
                // fine and coarse location granted, and if either is missing nothing further
                // happens. A denial closes the screen.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                 if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                         && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                     // now, you have permission go ahead
                     getData();
                 }

                } else {
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again after every return from another screen or from system
        // settings.
        super.onResume();

        // The progress object is built only while nothing is loaded and no earlier one still shows.
        // Returning to a filled list does not rebuild it.
        if (busServiceList.size() == 0 && (progress == null || !progress.isShowing())) {
            Log.d("INSIDE Dictionary IF", "");

            // The dialog is themed through a ContextThemeWrapper with AppTheme, and progress(true,
            // 0) makes it an indeterminate spinner with no numeric maximum.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.content(getString(R.string.loading_message));
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();

                }
            });
            // show both displays the dialog and returns it, and the returned dialog is the one
            // every getData path later dismisses.
            progress = builder.show();
        }

            // Setup Location Manager
            LocationManager lm = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);

            List<String> providers = lm.getProviders(true);

            // Checked on every resume. With GPS off, the prompt or exit path runs. Otherwise the
            // location fix and the member record are refreshed, and an empty list loads again once
            // an earlier load has ended (it left a message or an adapter, and a panel showing).
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                buildAlertMessageNoGps();

            } else {

                // A new provider scan is done before any reload, so a fix gained while the user
                // was away from this screen reaches the request.
                getLocation();
                members = Database.getMembersData(memberId);
                if (busServiceList.size() == 0 && (errorMessage.length() > 0 || listsView.getAdapter() != null)
                        && (errorContainer.getVisibility() == View.VISIBLE || listsView.getVisibility() == View.VISIBLE)) {
                    getData();
                }

            }
    }

    /**
     * Called from BusServiceAdapter when a row is chosen; it opens the stop list for that bus with
     * its id and status as extras.
     */
    @Override
    public void openDetails(int busId, int status, String coordinatorName) {
        Intent i = new Intent(BusServiceHomeNew.this, BusStopHomeNew.class);
        i.putExtra("busId", busId);
        i.putExtra("status", status);

        startActivity(i);
    }

    /**
     * Copies the chosen fix into lat and lon. With no fix, both keep their earlier values, so a
     * first request with no fix sends 0.0 for each.
     */
    public void updateGPSCoordinates() {
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();


        } else {
            Log.d(TAG, "LOCATION NOT PRESENT");
        }
    }
}
