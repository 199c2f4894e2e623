/*
 * Shows the ordered list of stops for one bus and lets the user open a stop's detail screen.
 * onCreate reads the bus id and status from the intent, sizes the collapsing app bar, applies the
 * saved language and starts location updates that keep lat and lon current. Each onResume opens a
 * progress dialog and calls getData. getData posts the coordinates and bus id to
 * "member/busServiceRoute" and parses the reply on OkHttp's background thread into BusServiceRoute
 * objects, then on the UI thread replaces the list, sorts it by order and binds a fresh
 * BusRouteAdapter. Every failure path ends in showLoadError, and the adapter calls back into
 * openDetail with the tapped stop's coordinates.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BusRouteAdapter;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BusServiceRoute;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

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
 * Implements BusRouteAdapter.OnCallBack so the adapter built in getData can report taps through
 * openDetail and setStopId.
 */
public class BusStopHomeNew extends AppCompatActivity implements BusRouteAdapter.OnCallBack {

    private static final String TAG = BusStopHome.class.getSimpleName();
    /**
     * The adapter is handed this same list instance, so it is only cleared and refilled in place,
     * never replaced. Changes happen in onResume and inside runOnUiThread blocks, never directly
     * on the network thread.
     */
    List<BusServiceRoute> busServiceList = new ArrayList<>();
    private BusRouteAdapter adapter;
    private RecyclerView listsView;
    LinearLayoutManager llm;
    Gson gson = new Gson();
    /**
     * Created in onResume before getData runs; showLoadError, the success path and the dialog's
     * negative button all dismiss it, so it must be non-null by the time a response arrives.
     */
    MaterialDialog progress = null;
    private int eventId = 0;
    RelativeLayout errorContainer;
    TextView errorMessage;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Taken from the "busId" intent extra (0 when absent). It is sent with every request and
     * forwarded to BusService and SponsorersActivity.
     */
    int busId = 0;
    /**
     * Taken from the "status" intent extra and copied into the serviceStatus of every parsed
     * route, so all rows share one value.
     */
    int status = 0;
    /**
     * busNumber and the coordinator fields are filled from the reply's "busInfo" and passed on by
     * openDetail. activityTitle starts as "Stops", is replaced by the event name and is shown only
     * when the app bar is fully collapsed.
     */
    String busNumber ="",coordinatorName = "", coordinatorNumber = "", activityTitle = "Stops";
    /**
     * Display width in pixels, measured in onCreate.
     */
    int width = 0;
    /**
     * Set to width/16*10 with integer division: for a width of 1080, 1080/16 is 67, giving 670
     * rather than 675.
     */
    int height = 0;

    ImageView headerImage;
    CollapsingToolbarLayout.LayoutParams collapsParam;
    CollapsingToolbarLayout collapsingToolbarLayout;

    SharedPreferences sharedPreferences;
    Locale mylocale;

    /**
     * Latest fix, set by the listener or by getLastKnownLocation. It may be null, which
     * updateGPSCoordinates tolerates.
     */
    Location location;
// flag for GPS status
    boolean isGPSEnabled = false;

    // flag for network status
    boolean isNetworkEnabled = false;

    // flag for GPS tracking status
    boolean isGPSTrackingEnabled = false;

    // Declaring a Location Manager
    protected LocationManager locationManager;
    // The minimum distance to change updates in metters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute
    /**
     * Stay 0.0 until a fix arrives, and getData sends whatever values they hold at that moment.
     */
    double lat,lon;
    String provider;
    /**
     * Provider name chosen by getLocation, GPS first, then network.
     */
    private String provider_info;
    /**
     * Preference file that supplies the "M_COLOR" theme colour and the "lang" choice read in
     * onCreate.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    boolean isActiveActivity;
    /**
     * Only onLocationChanged acts; the other three callbacks do nothing. Registered in getLocation
     * and unregistered in onDestroy.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location newLocation) {
            location = newLocation;
            // Copies the new fix into lat and lon, so the next getData (each resume) uses it.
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
        // Posted to the UI thread because most callers run on OkHttp's callback thread, and views
        // may only be touched from the main thread.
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
     * Builds the request from lat, lon and busId and enqueues it. It returns at once, and the work
     * finishes later in the callback. It must run after onResume has created the progress dialog.
     */
    public void getData(){

        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("lat", lat);
            dataObj.put("lon", lon);
            dataObj.put("busId", busId);

            // formSubmit returns a Call or null; null is handled at the else branch as a
            // connectivity problem.
            Call call = dbHelper.formSubmit(BusStopHomeNew.this, "member/busServiceRoute", dataObj, "GET");

            if (call != null) {

                // While loading with nothing listed, both the list and the error panel are hidden.
                // Since onResume clears the list first, this happens on every resume.
                if(busServiceList.size() == 0){
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                }
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure( Call call,  IOException e) {
                        // Cancels the call before reporting the network error.
                        call.cancel();
                        showLoadError("Please check your Internet Connection and try again.");
                    }

                    @Override
                    public void onResponse( Call call,  Response response) throws IOException {
                        // An OkHttp body can be read only once, so it is kept as a string for both
                        // logging and parsing.
                        final String body = response.body().string();
                        response.body().close();
                        Log.d(TAG, "onResponse: body "+body);
                        try {
                            final JSONObject jsonObj = new JSONObject(body);

                            // matches takes a regular expression and must match the whole string;
                            // with "success" that means an exact match.
                            if (jsonObj.getString("status").matches("success")) {

                                Log.d(TAG, "onResponse: success");
                                // A missing "busInfo" throws JSONException, which the outer catch
                                // turns into the generic error message.
                                JSONObject jsonObject = jsonObj.getJSONObject("busInfo");
                                // Fields are read in order, so a missing key keeps the ones
                                // already read and leaves the rest at their previous values
                                // without failing the load.
                                try{
                                    busNumber = jsonObject.getString("registrationNumber");
                                    coordinatorName = jsonObject.getString("coordinatorName");
                                    coordinatorNumber = jsonObject.getString("mobileNumber");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                try{

                                    // Applied on the UI thread because Glide loads into
                                    // headerImage and the app bar listener reads activityTitle
                                    // there. The new title appears the next time the bar
                                    // collapses.
                                    if(jsonObj.has("eventInfo")){
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try{
                                                    JSONObject jsonObject = jsonObj.getJSONObject("eventInfo");

                                                    // The bus drawable serves both as the placeholder
                                                    // while loading and as the fallback when the photo
                                                    // fails to load.
                                                    RequestOptions requestOptions = new RequestOptions();
                                                    requestOptions.placeholder(R.drawable.bus);
                                                    requestOptions.apply(RequestOptions.noTransformation());
                                                    requestOptions.error(R.drawable.bus);
                                                    Glide.with(BusStopHomeNew.this).setDefaultRequestOptions(requestOptions).load(jsonObject.getString("photo")).into(headerImage);
                                                    activityTitle = jsonObject.getString("name");
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }

                                    // A missing "data" array throws JSONException and ends at the
                                    // catch that shows the generic error.
                                    final JSONArray jsonArray = jsonObj.getJSONArray("data");

                                    if (jsonArray.length() > 0) {
                                        // Rows are collected into a local list on this thread so
                                        // busServiceList is only touched inside the UI-thread
                                        // block.
                                        final List<BusServiceRoute> newRoutes = new ArrayList<>();

                                        for(int i = 0; i< jsonArray.length(); i++){
                                            if (jsonArray.getJSONObject(i) != null) {

                                                final JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                                BusServiceRoute busServiceRoute = new BusServiceRoute();
                                                // Rows take their serviceStatus from the intent, not
                                                // from the reply; the reply's own "status" goes into
                                                // setStatus below.
                                                busServiceRoute.setServiceStatus(status);
                                                // id and ministryId are required. If either is
                                                // missing, the exception aborts the whole list and
                                                // the generic error is shown.
                                                busServiceRoute.setId(jsonObject1.getInt("id"));
                                                busServiceRoute.setMinistryId(jsonObject1.getInt("ministryId"));

                                                // Each optional field is set only when the key
                                                // exists and is not JSON null. String fields also
                                                // skip "", so an absent value leaves the model's
                                                // default untouched.
                                                if (jsonObject1.has("busId") && ! jsonObject1.isNull("busId")) {
                                                    busServiceRoute.setBusId(jsonObject1.getInt("busId"));
                                                }

                                                if (jsonObject1.has("order") && ! jsonObject1.isNull("order")) {
                                                    busServiceRoute.setOrder(jsonObject1.getInt("order"));
                                                }

                                                if (jsonObject1.has("name") && ! jsonObject1.isNull("name") && !jsonObject1.getString("name").equals("")) {
                                                    busServiceRoute.setName(jsonObject1.getString("name"));
                                                }

                                                if (jsonObject1.has("arrivalTime") && ! jsonObject1.isNull("arrivalTime") && !jsonObject1.getString("arrivalTime").equals("")) {
                                                    busServiceRoute.setArrivalTime(jsonObject1.getString("arrivalTime"));
                                                }

                                                // getDouble also accepts numeric strings, so "19.07"
                                                // and 19.07 both parse.
                                                if (jsonObject1.has("lat") && ! jsonObject1.isNull("lat")) {
                                                    busServiceRoute.setLat(jsonObject1.getDouble("lat"));
                                                }

                                                if (jsonObject1.has("lon") && ! jsonObject1.isNull("lon")) {
                                                    busServiceRoute.setLon(jsonObject1.getDouble("lon"));
                                                }

                                                if (jsonObject1.has("locationData") && ! jsonObject1.isNull("locationData") && !jsonObject1.getString("locationData").equals("")) {
                                                    busServiceRoute.setLocationData(jsonObject1.getString("locationData"));
                                                }

                                                if (jsonObject1.has("createdBy") && ! jsonObject1.isNull("createdBy")) {
                                                    busServiceRoute.setCreatedBy(jsonObject1.getInt("createdBy"));
                                                }

                                                if (jsonObject1.has("created") && ! jsonObject1.isNull("created") && !jsonObject1.getString("created").equals("")) {
                                                    busServiceRoute.setCreatedOn(jsonObject1.getString("created"));
                                                }

                                                if (jsonObject1.has("updatedBy") && ! jsonObject1.isNull("updatedBy")) {
                                                    busServiceRoute.setUpdatedBy(jsonObject1.getInt("updatedBy"));
                                                }

                                                if (jsonObject1.has("updated") && ! jsonObject1.isNull("updated") && !jsonObject1.getString("updated").equals("")) {
                                                    busServiceRoute.setUpdatedOn(jsonObject1.getString("updated"));
                                                }

                                                if (jsonObject1.has("archived") && ! jsonObject1.isNull("archived")) {
                                                    busServiceRoute.setArchived(jsonObject1.getInt("archived"));
                                                }

                                                if (jsonObject1.has("archivedOn") && ! jsonObject1.isNull("archivedOn") && !jsonObject1.getString("archivedOn").equals("")) {
                                                    busServiceRoute.setArchivedOn(jsonObject1.getString("archivedOn"));
                                                }

                                                if (jsonObject1.has("status") && ! jsonObject1.isNull("status")) {
                                                    busServiceRoute.setStatus(jsonObject1.getInt("status"));
                                                    Log.d(TAG, "onResponse: status"+busServiceRoute.getStatus());
                                                }

                                                // An isOnboard of 1 opens SponsorersActivity with
                                                // the bus id and finishes this screen. The loop
                                                // still continues, and the list update below is
                                                // still posted.
                                                if(jsonObject1.has("isOnboard") && ! jsonObject1.isNull("isOnboard") && jsonObject1.getInt("isOnboard") == 1){
                                                    Log.d(TAG, "run: video type "+jsonObject1.getInt("isOnboard"));
                                                    Intent intent = new Intent(BusStopHomeNew.this, SponsorersActivity.class);
                                                    intent.putExtra("id",busId);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                                newRoutes.add(busServiceRoute);
                                            }
                                        }

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Clearing and refilling in place keeps the
                                                // reference the adapter holds pointing at the
                                                // current data.
                                                busServiceList.clear();
                                                busServiceList.addAll(newRoutes);
                                                progress.dismiss();
                                                listsView.setVisibility(View.VISIBLE);
                                                errorContainer.setVisibility(View.GONE);

                                                // Collections.sort is stable, so stops with equal
                                                // order keep the server's sequence. For example,
                                                // orders 3, 1, 2 become 1, 2, 3.
                                                if(busServiceList.size() > 0){
                                                    Collections.sort(busServiceList, new Comparator<BusServiceRoute>() {
                                                        public int compare(BusServiceRoute v1, BusServiceRoute v2) {
                                                            // Compares the ints explicitly rather than
                                                            // subtracting them, so very large or negative orders
                                                            // cannot overflow into a wrong sign.
                                                            if (v1.getOrder() < v2.getOrder()) {
                                                                return -1;
                                                            } else if (v1.getOrder() > v2.getOrder()) {
                                                                return 1;
                                                            } else {
                                                                return 0;
                                                            }

                                                        }

                                                    });
                                                }


                                                // A new adapter is created on every successful load
                                                // instead of notifying the existing one.
                                                adapter = new BusRouteAdapter(BusStopHomeNew.this, busServiceList);
                                                listsView.setAdapter(adapter);
                                                // Stops the RecyclerView from dispatching nested
                                                // scroll events to its parent.
                                                listsView.setNestedScrollingEnabled(false);
                                            }
                                        });
                                    } else {
                                        // An empty "data" array reports "not available" only when
                                        // nothing is currently listed.
                                        if(busServiceList.size() == 0){
                                            showLoadError("Bus Stops are not available.");
                                        }
                                    }
                                } catch (JSONException e) {
                                    showLoadError("Something went wrong! Please exit the app and try again");
                                    e.printStackTrace();
                                }
                            } else {
                                // Any "status" other than exactly "success" is reported with the
                                // generic message.
                                showLoadError("Something went wrong! Please exit the app and try again");
                            }
                        } catch (JSONException e) {
                            showLoadError("Something went wrong! Please exit the app and try again");
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                // Reached when formSubmit returned no Call.
                showLoadError("Please check your Internet Connection and try again.");

            }
        } catch (Exception e) {
            // Catches failures while building or enqueuing the request. This runs on the calling
            // thread (onResume, the main thread), so the views are updated directly without
            // runOnUiThread.
            progress.dismiss();
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            errorMessage.setText("Something went wrong! Please exit the app and try again");
            e.printStackTrace();
        }
    }

    /**
     * Prefers GPS over network and registers the listener with a one-minute and ten-metre
     * threshold. It also seeds lat and lon from the last known fix, so getData has coordinates
     * before the first update arrives.
     */
    public void getLocation() {
        try {
            locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(locationManager.GPS_PROVIDER);

            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(locationManager.NETWORK_PROVIDER);

            // GPS is preferred whenever it is on, even when network location is also available.
            if(isGPSEnabled){
                this.isGPSTrackingEnabled = true;
                Log.d(TAG, "Application use GPS Service");

                /* This provider determines location using satellites. Depending on
                * conditions, this provider may take a while to return a location fix.*/
                provider_info = locationManager.GPS_PROVIDER;
            }else if(isNetworkEnabled){// GPS is disabled, fall back to the network provider
                this.isGPSTrackingEnabled = true;
                Log.d(TAG, "Application use Network State to get GPS coordinates");

                /*This provider determines location based on
                * availability of cell tower and WiFi access points. Results are retrieved
                * by means of a network lookup.*/
                provider_info = locationManager.NETWORK_PROVIDER;
            }

            // Application can use GPS or Network Provider
            if(!provider_info.isEmpty()){
                // Without either fine or coarse location permission it returns quietly; no
                // permission is requested here, and lat and lon stay as they were.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                try{
                    // Called from onCreate on the main thread, so listener callbacks arrive on the
                    // main looper.
                    locationManager.requestLocationUpdates(
                            provider_info,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            locationListener);
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (locationManager != null) {
                    // getLastKnownLocation may return null, for example when the provider has no
                    // cached fix. updateGPSCoordinates then leaves lat and lon unchanged.
                    location = locationManager
                            .getLastKnownLocation(provider_info);
                    updateGPSCoordinates();
                }
            }
        }catch(Exception e){
            // Any exception here only logs, leaving the coordinates at their previous values.
            Log.e(TAG, "Impossible to connect to LocationManager", e);
        }

    }

    /**
     * Copies the fix into lat and lon. A null location keeps the previous values rather than
     * resetting them.
     */
    public void updateGPSCoordinates() {
        if (location != null) {
            this.lat = location.getLatitude();
            this.lon = location.getLongitude();
        }

    }

    /**
     * Sets up views, sizes the app bar to a 16:10 band, wires the collapse listener, applies the
     * saved locale and starts location tracking. The first data load happens in onResume, which
     * follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_stop_home_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Window window =  getWindow();

        // The up arrow enabled here is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        this.width = size.x;
        this.height = width/16*10;
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        listsView = (RecyclerView) findViewById(R.id.dashboard_list);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        errorContainer = (RelativeLayout) findViewById(R.id.error_container);

        errorMessage = (TextView) findViewById(R.id.error_message);

        headerImage = (ImageView) findViewById(R.id.header_image);

        Intent intent  = getIntent();

        toolbar.setTitle("Bus Stops");

        // Both extras default to 0 when the launching intent omits them.
        busId = intent.getIntExtra("busId",0);
        status = intent.getIntExtra("status", 0);

        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);

        // this line sets the size of the custom dashboard header
        appBarLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(width, height));
        // Shows the title and theme colour only when the bar is fully collapsed, and clears them
        // once when it expands again.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is cached on the first callback and not recomputed after that.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Fully collapsed means verticalOffset equals minus the range: with a range of
                // 500, an offset of -500 gives 0 and shows the title.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                    collapsingToolbarLayout.setTitle(activityTitle);
                    // Colours come from the saved "M_COLOR" string, falling back to
                    // R.string.default_color when no preference is stored.
                    collapsingToolbarLayout.setStatusBarScrimColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    collapsingToolbarLayout.setContentScrimColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                    try{
                        window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else if (isShow) {
                    isShow = false;
                    // A single space is used instead of an empty title.
                    collapsingToolbarLayout.setTitle(" ");
                    try{
                        window.setStatusBarColor(Color.parseColor("#000000"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        String langPref = "lang";
        String language = sharedPreferences.getString(langPref, "");
        // The stored language name selects the "hi" or "mr" locale. Any other value, including the
        // empty default, selects "en".
        if (language.equals("हिंदी")) {
            mylocale = new Locale("hi");
        } else if(language.equals("मराठी")){
            mylocale = new Locale("mr");
        }else {
            mylocale = new Locale("en");
        }

        // The locale is applied after setContentView, so it affects resources looked up from now
        // on, such as getString in onResume.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());
        // Started here, while the first getData runs in onResume, so the first request uses the
        // last known fix or 0.0.
        this.getLocation();

        try{
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the status bar is not translucent, hence both flag changes first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handles the toolbar's up arrow by acting as a back press.
        if (id == android.R.id.home) {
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
    protected void onDestroy() {
        // locationManager is null if getLocation failed before assigning it, so it is checked
        // before unregistering the listener.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears the list and reloads, so returning from BusService refetches with the
        // current coordinates and the list check below always passes.
        busServiceList.clear();
        if (busServiceList.size() == 0) {

            Log.d("INSIDE Dictionary IF", "");
            // The dialog is cancelable, and its negative callback also dismisses it.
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

            // progress is assigned before getData so that every completion path can dismiss it.
            progress = builder.show();
        }
        getData();
    }

    @Override
    public void openDetail(int position, double lat, double lon) {
        Intent intent = new Intent(this, BusService.class);
        intent.putExtra("busId", busId);
        intent.putExtra("busNumber", busNumber);
        intent.putExtra("coordinatorName", coordinatorName);
        intent.putExtra("coordinatorNumber", coordinatorNumber);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        startActivity(intent);
    }

    @Override
    public void setStopId(int id) {

    }
}
