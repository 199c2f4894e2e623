/*
 * Shows the bus services that the server returns for the device's last known position, and opens a
 * detail or sponsor screen from them. onCreate applies the stored theme colour, then either runs
 * the location permission check (API 23 and up) or loads straight away. onResume shows a loading
 * dialog while nothing is listed, insists on the GPS provider being on, and reloads an empty list
 * once an earlier load has finished. getData sends lat/lon to the server through ZDBHelper and
 * parses the reply on OkHttp's thread into busServiceList. It posts every view change back to the
 * main thread, where the progress dialog, list and error panel are shared state that onResume
 * reads to decide on a reload.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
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
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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

/**
 * Rows in the list report taps through BusServiceAdapter.OnCallBack to openDetails. The
 * LocationListener callbacks are all empty, so coordinates come only from getLastKnownLocation.
 */
public class BusServiceHome extends AppCompatActivity implements BusServiceAdapter.OnCallBack,LocationListener {
    private RecyclerView listsView;
    private BusServiceAdapter busServicesAdapter;
    /**
     * The adapter's backing list. getData appends to it on the OkHttp thread and prunes it on the
     * main thread. It is never cleared, so onResume reloads only while it is empty.
     */
    List<BusService> busServiceList = new ArrayList<>();
    private static final String TAG = BusServiceHome.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Request code that ties the CheckPermission request to the MULTIPLE_PERMISSIONS_LOCATION case
     * in onRequestPermissionsResult.
     */
    private static final int MULTIPLE_PERMISSIONS_LOCATION = 10231;
    Members members;
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    LinearLayoutManager llm;
    int width = 0;
    /**
     * Null until onResume first builds the dialog. Each finished load dismisses it, either from
     * showLoadError, from the list runnable or from the error paths.
     */
    MaterialDialog progress = null;
    private int eventId = 0;
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute
    Location location;
    String provider;
    protected LocationManager locationManager;
    private String provider_info;
    /**
     * Builds the server Call that getData enqueues. A null Call is treated as having no
     * connection.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    RelativeLayout errorContainer;
    TextView errorMessage;
    /**
     * Read from the MEM_ID preference, with 0 when nothing is stored. onResume uses it to load
     * members from the local Database.
     */
    int memberId = 0;
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    boolean isGPSTrackingEnabled = false;
    /**
     * Stays 0 until the GPS dialog has been shown once. After that, a later onResume that still
     * finds GPS off leaves the screen instead of asking again.
     */
    int messageShown = 0;
    /**
     * Counts how often checkPermission reached its branch for missing permissions, so the settings
     * dialog can appear only on the first pass.
     */
    int dialogShown = 0;
    /**
     * Sent to the server as the query position. Both are 0.0 until a fix is found; after that they
     * keep the last fix, even when a later lookup finds none.
     */
    double lat, lon;
    boolean isActiveActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_service_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // These preferences supply both the member id and the toolbar and status bar colour.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        listsView = findViewById(R.id.list);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        // The local Database is initiated here, before onResume reads members through
        // Database.getMembersData.
        Database.initiate(this);

        errorContainer = findViewById(R.id.error_container);
        errorMessage = findViewById(R.id.error_message);

        getIntent();
        toolbar.setTitle("Bus Service");
        memberId = sharedPreferences.getInt("MEM_ID", 0);

        // M_COLOR holds a colour string in a form Color.parseColor accepts, such as "#RRGGBB". The
        // default_color string resource is used when nothing is stored.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // The status bar tint is wrapped so that an exception here is only logged and the screen
        // still opens.
        try{
            Window window = getWindow();

            // setStatusBarColor takes effect only once the window draws system bar backgrounds and
            // the status bar is no longer translucent, so both flag changes must come before it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        }catch (Exception e){
            e.printStackTrace();
        }

        // From API 23 location permissions are granted at run time, so loading goes through
        // checkPermission. Older versions grant them at install time and load at once. dialogShown
        // is still 0 here, so the guard passes in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(dialogShown<2) {
                checkPermission();
            }
        } else {
            if(dialogShown<2) {
                getData();
            }
        }
    }

    /**
     * Called by onResume every time the GPS provider is off. First call: a dialog shows, where Yes
     * opens the location settings and No leaves the screen. When the user comes back from
     * settings, onResume runs again. If GPS is now on, loading goes ahead; if it is still off,
     * messageShown is 1 and this call leaves through onBackPressed.
     */
    private void buildAlertMessageNoGps() {
        if(messageShown==0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Your GPS seems to be disabled, Please enable GPS to use this service?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                            onBackPressed();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
            // Recorded before the user answers, so the next onResume does not stack a second
            // dialog on the first.
            messageShown = 1;
        }else{
            onBackPressed();
        }
    }

    /**
     * Asks for fine and coarse location through the CheckPermission helper and starts the load if
     * both are already held. Otherwise loading depends on onRequestPermissionsResult, which loads
     * or leaves the screen.
     */
    public void checkPermission() {
        String permissions[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_LOCATION);
        checkPermission.multiProcess(permissions);

        // Checked straight after multiProcess. When both permissions are already held the load
        // starts here; otherwise getData is left to the permission result callback.
        if(checkPermission.hasPermissions(this, permissions)){
            getData();
        }else{
            if(dialogShown==0) {
                // The dialog is shown only when checkPermission.isDNDOn() holds. Its positive
                // button opens this app's settings page through CommonHelper, and Cancel leaves
                // the screen.
                if(checkPermission.isDNDOn()){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(BusServiceHome.this);
                            }
                        };
                        DialogInterface.OnClickListener dialogClickListener1 = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(BusServiceHome.this);
                        builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener)
                                .setNegativeButton("Cancel", dialogClickListener1).create().show();
                    }
                }
                // Incremented whether or not a dialog appeared, so this branch runs at most once
                // while dialogShown stays above 0.
                dialogShown+=1;
            }
        }
    }

    /**
     * Dismisses the progress dialog, hides the list and shows the message in the error container,
     * on the UI thread.
     */
    private void showLoadError(final String message) {
        // Callers include OkHttp callback threads, and views may only be touched on the main
        // thread, so all changes are posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.dismiss();
                errorContainer.setVisibility(View.VISIBLE);
                listsView.setVisibility(View.GONE);
                errorMessage.setText(message);
            }
        });
    }

    /**
     * Builds a body {"lat":…, "lon":…} and gets a GET Call to member/busService from ZDBHelper,
     * then enqueues it. Each run ends in one of three ways: the list is shown, an error message
     * replaces it, or an onboard entry hands off to SponsorersActivity. Any exception raised
     * before the enqueue lands in the outer catch.
     */
    public void getData(){
        JSONObject mainObj = new JSONObject();
        try {
            // Refreshes lat/lon first. If no fix is found, the request carries the previous
            // values, or 0.0 on the first run.
            getLocation();
            mainObj.put("lat", lat);
            mainObj.put("lon", lon);
            Log.d(TAG,"coming in 2");

            Call call = dbHelper.formSubmit(this, "member/busService", mainObj, "GET");
            if(call!=null){
                // While nothing is listed both panels are hidden, so only the loading dialog shows
                // until the reply arrives. A list that already has rows stays on screen.
                if(busServiceList.size()==0) {
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                }

                // enqueue returns at once. The callbacks run on OkHttp's worker thread, which is
                // why every view change below goes through runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        e.printStackTrace();
                        showLoadError("Please check your Internet Connection and try again.");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The whole body is read into one string before parsing, so the JSON
                        // handling below works on memory alone.
                        String res = response.body().string();
                        response.body().close();
                        Log.d(TAG, "onResponse: EVENT NAME "+res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // matches is a full regex match, and "success" holds no special
                            // characters, so only an exact "success" passes. Any other value gives
                            // the generic message. A missing status key throws and ends in the
                            // catch below with the same text.
                            if (jsonObject.getString("status").matches("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if(jsonArray.length()>0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        if (jsonArray.getJSONObject(i) != null) {
                                            final JSONObject locObj = jsonArray.getJSONObject(i);

                                            final BusService busService = new BusService();
                                            // id and ministryId are read without guards. A missing
                                            // or non-integer value throws JSONException, which
                                            // abandons the rest of the reply and shows the generic
                                            // error.
                                            busService.setId(locObj.getInt("id"));
                                            busService.setMinistryId(locObj.getInt("ministryId"));

                                            // Each optional field follows one rule: it is set only
                                            // when the key exists and is not JSON null. String
                                            // fields also skip "", so the BusService keeps its own
                                            // default for anything absent.
                                            if(locObj.has("eventId") && !locObj.isNull("eventId"))
                                                busService.setEventId(locObj.getInt("eventId"));

                                            if(locObj.has("registrationNumber") && !locObj.isNull("registrationNumber") && !locObj.getString("registrationNumber").equals(""))
                                                busService.setRegistrationNumber(locObj.getString("registrationNumber"));

                                            if(locObj.has("busCoordinator") && !locObj.isNull("busCoordinator"))
                                                busService.setBusCordinator(locObj.getInt("busCoordinator"));

                                            if(locObj.has("mobileNumber") && !locObj.isNull("mobileNumber") && !locObj.getString("mobileNumber").equals(""))
                                                busService.setMobileNumber(locObj.getString("mobileNumber"));

                                            if(locObj.has("startTime") && !locObj.isNull("startTime") && !locObj.getString("startTime").equals(""))
                                                busService.setStartTime(locObj.getString("startTime"));

                                            if(locObj.has("totalSeats") && !locObj.isNull("totalSeats"))
                                                busService.setTotalSeats(locObj.getInt("totalSeats"));

                                            if(locObj.has("busType") && !locObj.isNull("busType"))
                                                busService.setBusType(locObj.getInt("busType"));

                                            if(locObj.has("name") && !locObj.isNull("name") && !locObj.getString("name").equals(""))
                                                busService.setName(locObj.getString("name"));

                                            if(locObj.has("status") && !locObj.isNull("status"))
                                                busService.setStatus(locObj.getInt("status"));

                                            if(locObj.has("createdBy") && !locObj.isNull("createdBy"))
                                                busService.setCreatedBy(locObj.getInt("createdBy"));

                                            // JSON keys and setters differ in name here and below.
                                            // For example, created feeds setCreatedOn, updated
                                            // feeds setUpdatedOn, and sponsorImageUrl feeds
                                            // setSponsorImage.
                                            if(locObj.has("created") && !locObj.isNull("created") && !locObj.getString("created").equals(""))
                                                busService.setCreatedOn(locObj.getString("created"));

                                            if(locObj.has("updatedBy") && !locObj.isNull("updatedBy"))
                                                busService.setUpdatedBy(locObj.getInt("updatedBy"));

                                            if(locObj.has("updated") && !locObj.isNull("updated") && !locObj.getString("updated").equals(""))
                                                busService.setUpdatedOn(locObj.getString("updated"));

                                            if(locObj.has("archived") && !locObj.isNull("archived"))
                                                busService.setArchived(locObj.getInt("archived"));

                                            if(locObj.has("archivedOn") && !locObj.isNull("archivedOn") && !locObj.getString("archivedOn").equals(""))
                                                busService.setArchivedOn(locObj.getString("archivedOn"));

                                            if(locObj.has("busTypeValue") && !locObj.isNull("busTypeValue") && !locObj.getString("busTypeValue").equals(""))
                                                busService.setBusTypeValue(locObj.getString("busTypeValue"));

                                            if(locObj.has("statusTypeValue") && !locObj.isNull("statusTypeValue") && !locObj.getString("statusTypeValue").equals(""))
                                                busService.setStatusTypeValue(locObj.getString("statusTypeValue"));

                                            if(locObj.has("sponsorImageUrl") && !locObj.isNull("sponsorImageUrl")  && !locObj.getString("sponsorImageUrl").equals(""))
                                                busService.setSponsorImage(locObj.getString("sponsorImageUrl"));

                                            if(locObj.has("sponsorVideo") && !locObj.isNull("sponsorVideo") && !locObj.getString("sponsorVideo").equals(""))
                                                busService.setSponsorVideo(locObj.getString("sponsorVideo"));

                                            if(locObj.has("videoThumbnail") && !locObj.isNull("videoThumbnail") && !locObj.getString("videoThumbnail").equals(""))
                                                busService.setVideoThumbnail(locObj.getString("videoThumbnail"));

                                            if(locObj.has("eventInfo") && !locObj.isNull("eventInfo") && !locObj.getString("eventInfo").equals("")) {
                                                // getString returns a nested object's JSON text, so
                                                // this parses eventInfo whether the server sends an
                                                // object or a string that holds JSON.
                                                JSONObject eventObj = new JSONObject(locObj.getString("eventInfo"));
                                                // name becomes the event name and eventValue becomes
                                                // the event date. Either one is left unset when its
                                                // key is missing.
                                                if (eventObj.has("name"))
                                                    busService.setEventName(eventObj.getString("name"));

                                                if (eventObj.has("eventValue"))
                                                    busService.setEventDate(eventObj.getString("eventValue"));
                                            }

                                            if(locObj.has("videoId") && !locObj.isNull("videoId") && !locObj.getString("videoId").equals(""))
                                                busService.setVideoId(locObj.getString("videoId"));

                                            if(locObj.has("mediaType") && !locObj.isNull("mediaType"))
                                                busService.setMediaType(locObj.getInt("mediaType"));

                                            if(locObj.has("coordinatorName") && !locObj.isNull("coordinatorName") && !locObj.getString("coordinatorName").equals(""))
                                                busService.setBusCoordinatorName(locObj.getString("coordinatorName"));

                                            if(locObj.has("coordinatorPhoto") && !locObj.isNull("coordinatorPhoto") && !locObj.getString("coordinatorPhoto").equals("")) {
                                                busService.setCoordinatorPhoto(locObj.getString("coordinatorPhoto"));
                                            }

                                            // isOnboard is stored on every entry that has it, but
                                            // only the value 1 triggers a hand-off. That hand-off
                                            // runs on the main thread, in posting order, ahead of
                                            // the list runnable posted after the loop.
                                            if(locObj.has("isOnboard") && !locObj.isNull("isOnboard")){
                                                busService.setIsOnboard(locObj.getInt("isOnboard"));
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (busService.getIsOnboard() == 1) {
                                                            Log.d(TAG, "run: video type " + busService.getIsOnboard());
                                                            Intent sponsorImageActivity = new Intent(BusServiceHome.this, SponsorersActivity.class);
                                                            // Besides the BusService itself, id and the
                                                            // coordinator fields are read again from the raw
                                                            // JSON. This is how coordinatorNumber, which the
                                                            // loop does not copy onto the BusService, reaches
                                                            // the next screen.
                                                            sponsorImageActivity.putExtra("service", busService);

                                                            try {
                                                                sponsorImageActivity.putExtra("id", locObj.getInt("id"));
                                                                Log.d(TAG, "run: "+locObj.getInt("id"));

                                                                if (locObj.has("coordinatorName"))
                                                                    sponsorImageActivity.putExtra("coordinatorName", locObj.getString("coordinatorName"));

                                                                if (locObj.has("coordinatorNumber"))
                                                                    sponsorImageActivity.putExtra("coordinatorNumber", locObj.getString("coordinatorNumber"));
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                            startActivity(sponsorImageActivity);
                                                            // finish takes this screen off the back stack, so
                                                            // backing out of SponsorersActivity does not return
                                                            // here.
                                                            finish();
                                                        }
                                                    }
                                                });
                                            }

                                            busServiceList.add(busService);
                                        }
                                    }

                                    Log.d(TAG, "list:" + gson.toJson(busServiceList));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Assumes the dialog that onResume built.
                                            progress.dismiss();
                                            listsView.setVisibility(View.VISIBLE);
                                            errorContainer.setVisibility(View.GONE);

                                            for(int i=0; i<busServiceList.size(); i++){
                                                // Drops entries whose event name equals "". The i--
                                                // keeps the index on the element that moved into the
                                                // freed slot. Example: for [A, B(""), C], at i=1 B
                                                // is removed, C moves to index 1, i goes back to 0,
                                                // and the next pass checks C at 1.
                                                if(busServiceList.get(i).getEventName().equals("")){
                                                    busServiceList.remove(i);
                                                    i--;
                                                }
                                            }

                                            // A new adapter is built over the same list object
                                            // every time a load succeeds.
                                            busServicesAdapter = new BusServiceAdapter(BusServiceHome.this, busServiceList);
                                            listsView.setAdapter(busServicesAdapter);
                                            // Stops the RecyclerView from taking part in nested
                                            // scrolling with its parents.
                                            listsView.setNestedScrollingEnabled(false);
                                        }
                                    });

                                }else{
                                    // An empty data array shows "not available" only when nothing
                                    // is listed. If rows remain from before, the views are left as
                                    // they are.
                                    if(busServiceList.size()==0){
                                        showLoadError("Bus Services are not available");
                                    }
                                }

                            } else {
                                showLoadError("Something went wrong! Please exit the app and try again");
                            }
                        } catch (final JSONException e) {
                            showLoadError("Something went wrong! Please exit the app and try again");
                            e.printStackTrace();
                        }
                    }
                });
            }else {
                // A null Call means no request was sent. This runnable checks progress for null,
                // since the dialog may not have been built yet.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) progress.dismiss();
                        errorContainer.setVisibility(View.VISIBLE);
                        listsView.setVisibility(View.GONE);
                        errorMessage.setText("Please check your Internet Connection and try again.");
                    }
                });
            }
        }catch (Exception e) {
            // getData is called only from onCreate, onResume and onRequestPermissionsResult, all on
            // the main thread, so this catch changes views directly.
            if (progress != null) progress.dismiss();
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            errorMessage.setText("Something went wrong! Please exit the app and try again");
            e.printStackTrace();
        }
    }


    /**
     * Picks the most accurate last known fix among the enabled providers, keeps it in location,
     * then copies it into lat/lon. No new fix is requested. Any exception is only logged, which
     * leaves the coordinates unchanged.
     */
    public void getLocation() {
        try {

            locationManager = (LocationManager) this.getApplicationContext()
                    .getSystemService(LOCATION_SERVICE);

            // true limits the list to providers that are currently enabled.
            List<String> providers = locationManager.getProviders(true);
            Log.d(TAG, gson.toJson(providers));

            // keep the most accurate last known location among enabled providers
            for (String it : providers) {
                // The loop returns, skipping updateGPSCoordinates, only when neither fine nor
                // coarse access is granted; either one is enough to go on. The check sits inside
                // the loop, so an empty provider list skips it and still updates the coordinates.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                Location loc = locationManager.getLastKnownLocation(it);
                if (loc == null) {
                    continue;
                }

                // A smaller accuracy radius in metres is better. Example: a gps fix at 12 m beats
                // a network fix at 30 m. location persists between calls, so a fresh fix replaces
                // the stored one only when it is more accurate.
                if(location==null || loc.getAccuracy() < location.getAccuracy()){
                    location = loc;
                }

            }

            updateGPSCoordinates();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stored fix into lat/lon. With no fix, the previous values stay, which is 0.0
     * before any fix has been found.
     */
    public void updateGPSCoordinates() {
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }else{
            Log.d(TAG,"LOCATION NOT PRESENT");
        }
    }

    /**
     * Left empty: nothing in this class registers for updates, so fixes come from
     * getLastKnownLocation alone.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The loading dialog is built only while the list is empty and no earlier one still shows,
        // so returning to a filled list shows no spinner.
        if(busServiceList.size()==0 && (progress==null || !progress.isShowing())){
            Log.d("INSIDE Dictionary IF", "");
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
            progress = builder.show();
        }

        // This local LocationManager shadows the field, which only getLocation assigns.
        LocationManager locationManager = (LocationManager)this.getApplicationContext()
                .getSystemService(LOCATION_SERVICE);
        locationManager.getProviders(true);

        // Only the GPS provider decides this. With it off, the dialog path runs and no load starts
        // from here, even if the network provider is on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            getLocation();
            // members is read from the local Database for memberId on each resume while GPS is on.
            members = Database.getMembersData(memberId);
            // An empty list loads again once an earlier load has ended (it left a message or an
            // adapter, and a panel showing), so the dialog above has a load to close it.
            if(busServiceList.size()==0 && (errorMessage.length()>0 || listsView.getAdapter()!=null)
                    && (errorContainer.getVisibility()==View.VISIBLE || listsView.getVisibility()==View.VISIBLE)){
                // Example: a load ended with "Bus Services are not available", and the user leaves
                // and returns. The list is empty, the message is not, and the error panel is
                // visible, so a fresh dialog shows and the data is requested again.
                getData();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // Only grantResults[0] decides the branch, and the load then needs both fine and coarse to
        // be granted. If the first is granted but not both, nothing happens and the loading dialog
        // stays.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS_LOCATION:

                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                        getData();
                    }
                } else {
                    // A refusal, or an empty result from a cancelled request, leaves the screen,
                    // because the list cannot be loaded without location.
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The toolbar's Up arrow behaves exactly like the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openDetails(int busId, int status, String from) {
        Intent intent = new Intent(this, BusStopHomeNew.class);
        intent.putExtra("busId", busId);
        intent.putExtra("status", status);
        startActivity(intent);
    }
}
