/*
 * Shows the stops of one bus route. onCreate reads busId and status from the intent, colours the
 * toolbar and status bar with the saved colour, and starts location updates that keep lat and lon
 * current. Each onResume clears busServiceList, shows a loading dialog and calls getData. getData
 * sends lat, lon and busId through ZDBHelper.formSubmit; on success it fills the list sorted by
 * order and binds it to a BusRouteAdapter. A stop with isOnboard equal to 1 hands off to
 * SponsorersActivity and finishes this one. Tapping a stop calls openDetail, which opens the bus
 * detail screen with the bus and coordinator data taken from the last response.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BusRouteAdapter;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BusServiceRoute;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class BusStopHome extends AppCompatActivity implements BusRouteAdapter.OnCallBack {

    //vars
    private static final String TAG = BusStopHome.class.getSimpleName();
    /**
     * The same preference file supplies the M_COLOR value used for the toolbar and status bar.
     */
    private static final String PREF_NAME = "USER_PREFERENCES" ;
    TextView errorMessage;
    SharedPreferences sharedPreferences;
    List<BusServiceRoute> busServiceList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * onResume creates this dialog, and every getData outcome dismisses it.
     */
    MaterialDialog progress = null;
    private int eventId = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Filled from the "busId" intent extra, or 0 when the extra is absent. It is sent with each
     * request and passed on to later screens.
     */
    int busId = 0;
    /**
     * Filled from the "status" intent extra. getData stamps it on every loaded route as its
     * service status.
     */
    int status = 0;
    /**
     * busNumber and the two coordinator fields below are set from the "busInfo" object of a
     * successful response. They stay empty until then, and openDetail forwards whatever they hold.
     */
    String busNumber = "";
    String coordinatorName = "";
    String coordinatorNumber = "";

    //view
    private RecyclerView listsView;
    LinearLayoutManager llm;
    RelativeLayout errorContainer;
    private BusRouteAdapter adapter;

    boolean isActiveActivity;

    // Flag for GPS status
    boolean isGPSEnabled = false;

    // Flag for network status
    boolean isNetworkEnabled = false;

    // Flag for GPS tracking status
    boolean isGPSTrackingEnabled = false;

    String provider;
    Location location;
    protected LocationManager locationManager;
    private String provider_info;

    /**
     * Stays at 0.0 until a location fix arrives, and getData sends the current values as they are.
     */
    double lat;
    double lon;

    // The minimum distance to change updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 *1 ;
    /**
     * Each new fix only refreshes lat and lon. The list is not reloaded until the next getData
     * call.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location newLocation) {
            location = newLocation;
            updateGPSCoordinates();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Dismisses the progress dialog, hides the list and shows the message in the error container,
     * on the UI thread.
     */
    private void showLoadError(final String message) {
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
     * Sends lat, lon and busId; each call replaces busServiceList with the returned stops, and
     * onResume clears the list first.
     */
    public void getData() {
        // The request always includes lat, lon and busId, even when lat and lon are still 0.0.
        final JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("lat", lat);
            dataObj.put("lon", lon);
            dataObj.put("busId", busId);
            // A null call skips the enqueue block and falls through to the connection error shown
            // below.
            final Call call = this.dbHelper.formSubmit(BusStopHome.this, "member/busServiceRoute", dataObj, "GET");
            if (call != null) {
                // The list and error views are both hidden while the first load is in flight.
                // Because onResume clears the list, this holds on every call made from onResume.
                if (this.busServiceList.size() == 0) {
                    this.errorContainer.setVisibility(View.GONE);
                    this.listsView.setVisibility(View.GONE);
                }
                call.enqueue(new Callback() {
                    // OkHttp runs these callbacks off the main thread, which is why all view
                    // changes go through showLoadError or runOnUiThread.
                    public void onFailure(Call call2, IOException e) {
                        call2.cancel();
                        showLoadError("Please check your Internet Connection and try again.");
                    }

                    public void onResponse(Call call2, Response response) throws IOException {
                        // The body is read into a string once and then closed, so it cannot be
                        // read again.
                        String body = response.body().string();
                        response.body().close();
                        Log.d(BusStopHome.TAG, "onResponse: body " + body);
                        try {
                            JSONObject jsonBody = new JSONObject(body);
                            // matches() needs the whole string to equal "success"; any other
                            // status shows the generic error message.
                            if (!jsonBody.getString("status").matches("success")) {
                                showLoadError("Something went wrong! Please exit the app and try again");
                                return;
                            }
                            Log.d(BusStopHome.TAG, "onResponse: success");

                            // A missing "busInfo" object throws JSONException, which the outer
                            // catch turns into the generic error.
                            JSONObject obj = jsonBody.getJSONObject("busInfo");
                            // The bus fields are read in their own try, so a missing one keeps its
                            // old value without dropping the stop list.
                            try {
                                busNumber = obj.getString("registrationNumber");
                                coordinatorName = obj.getString("coordinatorName");
                                coordinatorNumber = obj.getString("mobileNumber");
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                            final JSONArray eventsList = jsonBody.getJSONArray("data");

                            // An empty "data" array keeps any list already shown, and shows "Bus
                            // Stops are not available." only when nothing is loaded.
                            if (eventsList.length() > 0) {
                                final List<BusServiceRoute> loadedList = new ArrayList<>();
                                for (int i = 0; i < eventsList.length(); i++) {
                                    if (eventsList.getJSONObject(i) != null) {
                                        JSONObject tempObj = eventsList.getJSONObject(i);
                                        BusServiceRoute r = new BusServiceRoute();
                                        r.setServiceStatus(status);
                                        // "id" and "ministryId" are required: if either is
                                        // missing, JSONException aborts the whole response.
                                        r.setId(tempObj.getInt("id"));
                                        r.setMinistryId(tempObj.getInt("ministryId"));
                                        // Every field below is set only when present and non-null,
                                        // and text fields also only when non-empty. Otherwise the
                                        // route keeps the BusServiceRoute default.
                                        if (tempObj.has("busId") && !tempObj.isNull("busId"))
                                            r.setBusId(tempObj.getInt("busId"));
                                        if (tempObj.has("order") && !tempObj.isNull("order"))
                                            r.setOrder(tempObj.getInt("order"));
                                        if (tempObj.has("name") && !tempObj.isNull("name") && !tempObj.getString("name").equals(""))
                                            r.setName(tempObj.getString("name"));
                                        if (tempObj.has("arrivalTime") && !tempObj.isNull("arrivalTime") && !tempObj.getString("arrivalTime").equals(""))
                                            r.setArrivalTime(tempObj.getString("arrivalTime"));
                                        if (tempObj.has("lat") && !tempObj.isNull("lat"))
                                            r.setLat(tempObj.getDouble("lat"));
                                        if (tempObj.has("lon") && !tempObj.isNull("lon"))
                                            r.setLon(tempObj.getDouble("lon"));
                                        if (tempObj.has("locationData") && !tempObj.isNull("locationData") && !tempObj.getString("locationData").equals(""))
                                            r.setLocationData(tempObj.getString("locationData"));
                                        if (tempObj.has("createdBy") && !tempObj.isNull("createdBy"))
                                            r.setCreatedBy(tempObj.getInt("createdBy"));
                                        if (tempObj.has("created") && !tempObj.isNull("created") && !tempObj.getString("created").equals(""))
                                            r.setCreatedOn(tempObj.getString("created"));
                                        if (tempObj.has("updatedBy") && !tempObj.isNull("updatedBy"))
                                            r.setUpdatedBy(tempObj.getInt("updatedBy"));
                                        if (tempObj.has("updated") && !tempObj.isNull("updated") && !tempObj.getString("updated").equals(""))
                                            r.setUpdatedOn(tempObj.getString("updated"));
                                        if (tempObj.has("archived") && !tempObj.isNull("archived"))
                                            r.setArchived(tempObj.getInt("archived"));
                                        if (tempObj.has("archivedOn") && !tempObj.isNull("archivedOn") && !tempObj.getString("archivedOn").equals(""))
                                            r.setArchivedOn(tempObj.getString("archivedOn"));
                                        if (tempObj.has("status") && !tempObj.isNull("status")) {
                                            r.setStatus(tempObj.getInt("status"));
                                            Log.d(BusStopHome.TAG, "onResponse: status" + r.getStatus());
                                        }

                                        // With isOnboard equal to 1, this starts
                                        // SponsorersActivity with busId and finishes this
                                        // activity. The loop still goes on, and the loaded list is
                                        // still posted to the UI.
                                        if (tempObj.has("isOnboard") && !tempObj.isNull("isOnboard")) {
                                            if (tempObj.getInt("isOnboard") == 1) {
                                                Log.d(TAG, "run: video type " + tempObj.getInt("isOnboard"));
                                                Intent intent = new Intent(BusStopHome.this, SponsorersActivity.class);
                                                intent.putExtra("id", busId);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }

                                        loadedList.add(r);
                                    }
                                }
                                // The list is built on the callback thread and swapped in on the
                                // UI thread in one step, so the adapter never sees a half-built
                                // list.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BusStopHome.this.progress.dismiss();
                                        BusStopHome.this.busServiceList.clear();
                                        BusStopHome.this.busServiceList.addAll(loadedList);
                                        BusStopHome.this.listsView.setVisibility(View.VISIBLE);
                                        BusStopHome.this.errorContainer.setVisibility(View.GONE);
                                        if (BusStopHome.this.busServiceList.size() > 0) {
                                            // Stops are sorted by ascending order.
                                            // Collections.sort is stable, so stops with equal
                                            // order keep the order they had in the response.
                                            Collections.sort(BusStopHome.this.busServiceList, new Comparator<BusServiceRoute>() {
                                                @Override
                                                public int compare (BusServiceRoute a1, BusServiceRoute a2)
                                                {
                                                    if (a1.getOrder() < a2.getOrder())
                                                        return -1;
                                                    else if (a1.getOrder() > a2.getOrder())
                                                        return 1;
                                                    else
                                                        return 0;
                                                }
                                            });
                                        }
                                        // Each load creates a new adapter over busServiceList
                                        // instead of notifying the old one.
                                        adapter = new BusRouteAdapter(BusStopHome.this, busServiceList);
                                        listsView.setAdapter(adapter);
                                        listsView.setNestedScrollingEnabled(false);
                                    }
                                });
                            } else if (BusStopHome.this.busServiceList.size() == 0) {
                                showLoadError("Bus Stops are not available.");
                            }
                        } catch (JSONException e2) {
                            // Any malformed field aborts the whole response; busServiceList is
                            // left as it was until the next onResume clears it.
                            showLoadError("Something went wrong! Please exit the app and try again");
                            e2.printStackTrace();
                        }
                    }
                });
                // Returning here keeps the connection error below from showing once the request
                // has been queued.
                return;
            }
            showLoadError("Please check your Internet Connection and try again.");
        } catch (Exception e) {
            this.progress.dismiss();
            this.errorContainer.setVisibility(View.VISIBLE);
            this.listsView.setVisibility(View.GONE);
            this.errorMessage.setText("Something went wrong! Please exit the app and try again");
            e.printStackTrace();
        }
    }

    /**
     * Chooses a location provider, preferring GPS over network, and registers locationListener
     * when either location permission is granted. It then seeds lat and lon from the last known
     * fix.
     */
    public void getLocation() {
        try {
            // Getting LocationManager object
            locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

            // Getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // When both providers are on, GPS wins, because the network branch is only an else-if.
            if (isGPSEnabled) {
                isGPSTrackingEnabled = true;
                Log.d(TAG, "Application use GPS Service");
                /*
                 * This provider determines location using
                 * satellites. Depending on conditions, this provider may take a while to return
                 * a location fix.
                 */

                provider_info = LocationManager.GPS_PROVIDER;

            } else if (isNetworkEnabled) { // Here, the Application will use network to get device location
                isGPSTrackingEnabled = true;
                Log.d(TAG, "Application use Network State to get GPS coordinates");
                /*
                 * This provider determines location based on
                 * availability of cell tower and WiFi access points. Results are retrieved
                 * by means of a network lookup.
                 */
                provider_info = LocationManager.NETWORK_PROVIDER;

            }

            // Application can use GPS or Network Provider
            if (!provider_info.isEmpty()) {
                // Either fine or coarse permission is enough. Permission is not requested here, so
                // without an earlier grant no updates are registered and lat and lon stay 0.0.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // Updates arrive at most once per MIN_TIME_BW_UPDATES and only after at
                        // least 10 m of movement.
                        locationManager.requestLocationUpdates(
                            provider_info,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            locationListener);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (locationManager != null) {
                        // The last known fix gives coordinates right away, before any update
                        // arrives. A null result leaves lat and lon unchanged.
                        location = locationManager.getLastKnownLocation(provider_info);
                        updateGPSCoordinates();
                    }
                }
            }


        } catch (Exception e) {
            Log.e(TAG, "Impossible to connect to LocationManager", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_stop_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //view instance
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        this.listsView = (RecyclerView) findViewById(R.id.dashboard_list);
        this.llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        errorContainer = (RelativeLayout) findViewById(R.id.error_container);
        errorMessage = (TextView) findViewById(R.id.error_message);
        Intent i = getIntent();
        toolbar.setTitle("Bus Stops");
        // Missing extras default to 0 for both busId and status.
        busId = i.getIntExtra("busId",0);
        status = i.getIntExtra("status", 0);

        //set color
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));

        // Called before the first onResume, so any last known fix is already in lat and lon when
        // getData first runs.
        getLocation();
        try {
            // Status bar colouring is wrapped in its own try, so a failure there only prints a
            // stack trace.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts the same as the back button.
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

    @Override
    protected void onDestroy() {
        // Removes the updates registered in getLocation, so the listener stops firing after the
        // activity is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on every resume makes each return to this screen reload from the server. As a
        // result, the size check below is always true.
        busServiceList.clear();

        if (this.busServiceList.size() == 0) {
            Log.d("INSIDE Dictionary IF", "");
            MaterialDialog.Builder Builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            Builder.content(getString(R.string.loading_message));
            Builder.progress(true, 0);
            // The user can dismiss the dialog while the request keeps running, and its result
            // still updates the list.
            Builder.cancelable(true);
            Builder.progressIndeterminateStyle(true);
            Builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    BusStopHome.this.progress.dismiss();
                }
            });
            // Stored in the field so the getData callbacks can dismiss this same dialog.
            this.progress = Builder.show();
        }
        getData();
    }

    @Override
    public void openDetail(int id, double lat, double lon) {
        Intent i = new Intent(BusStopHome.this, BusService.class);
        i.putExtra("busId", busId);
        i.putExtra("busNumber", busNumber);
        i.putExtra("coordinatorName", coordinatorName);
        i.putExtra("coordinatorNumber", coordinatorNumber);
        i.putExtra("lat", lat);
        i.putExtra("lon", lon);
        startActivity(i);
    }

    @Override
    public void setStopId(int id) {

    }

    /**
     * A null location leaves the previous lat and lon in place.
     */
    public void updateGPSCoordinates() {
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }
    }
}
