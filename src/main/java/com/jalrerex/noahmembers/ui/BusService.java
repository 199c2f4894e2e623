/*
 * Shows a map that follows one bus on its way to a bus stop, with the bus's ETA, its coordinator's
 * details and an OTP code built from the chosen member's id and the bus id. onResume loads the
 * logged-in member and their relations and checks location permission, which leads to loadMap and,
 * asynchronously, onMapReady. onMapReady starts a Timer that asks the server for the bus position
 * every 5 seconds. Each position moves or places the bus marker, refits the camera around bus and
 * stop, and, on the first position after a device location is known, requests a driving ETA from
 * the Directions API. onPause cancels the timer, and the next onMapReady starts a new one.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.TravelMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BusService extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = BusService.class.getSimpleName();
    /**
     * Request code passed to CheckPermission; onRequestPermissionsResult matches on it to know the
     * answer belongs to the location permission request.
     */
    private static final int MULTIPLE_PERMISSIONS_LOCATION = 10231;

    /**
     * Bus stop position from the launching intent; it is the route destination and the second
     * point the camera keeps in view.
     */
    double busStopLat;
    double busStopLon;
    float maxZoom = 17f;
    int busId = 0;
    String busNumberText = "";
    String coordinatorNameText = "";
    String coordinatorNumberText = "";
    ZDBHelper dbHelper = new ZDBHelper();
    private UpdateDurationTask durationTask;
    Location currentLocation;
    LocationManager locationManager;
    Timer timer;
    TextView loadingText;
    Button openGoogleMap;
    LinearLayout busInfo;
    TextView eta;
    TextView otpText;
    TextView busNumber;
    TextView coordinatorName;
    TextView coordinatorNumber;
    int index = 0;
    Gson gson = new Gson();
    /**
     * Gate for Directions requests in getActualTime: it starts at 0, so the first check passes,
     * then becomes 1 and is only changed inside that branch.
     */
    int distanceCalculated = 0;
    String countryCode = "";
    String phoneNumber = "";
    JSONObject jsonObject = new JSONObject();
    /**
     * Null until the first bus position arrives; updateUI uses that to choose between placing the
     * marker and animating it.
     */
    private Marker driverMarker;

    int memberId;
    private SupportMapFragment mMapFragment;
    private GoogleMap mGoogleMap;
    SharedPreferences sharedPreferences;

    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Every relation of the logged-in member, loaded in onResume; newRelations keeps only those
     * whose member-B info string is non-empty, and the menu code reads only newRelations.
     */
    private List<MemberRelation> relations = new ArrayList<>();
    private List<MemberRelation> newRelations;

    Members member;

    TextView userName;
    TextView userNumber;
    /**
     * The logged-in member in the same keys that setData reads (id, firstName, lastName,
     * countryCode, mobileNumber1), so the user and their relations go through one display path.
     */
    JSONObject jsonObjectMember = new JSONObject();

    /**
     * Puts a bus-stop marker on the map and animates the camera to a rectangle holding both the
     * stop and the given bus position, with 100 px padding; a new stop marker is added each time
     * this runs, and any exception from the map calls is printed and ignored.
     */
    private void addMarkersToMap(LatLng results) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_stop_32))
                    .position(new LatLng(busStopLat, busStopLon));
            mGoogleMap.addMarker(options);
            builder.include(options.getPosition());

            builder.include(new LatLng(results.latitude, results.longitude));
            LatLngBounds bounds = builder.build();
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 100);
            mGoogleMap.animateCamera(cu);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addPolyline(DirectionsResult results) {
        List<com.google.maps.model.LatLng> decodedPath = results.routes[0].overviewPolyline.decodePath();
        throw null;
    }

    /**
     * Slides the bus marker from where it is now to the new position over 5 seconds, matching the
     * 5000 ms polling period, so the marker keeps moving between server updates.
     */
    private void animateCar(final LatLng destination) {
        final LatLng startPosition = driverMarker.getPosition();
        final LatLng endPosition = new LatLng(destination.latitude, destination.longitude);
        final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(5000); // duration 5 second
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    float v = animation.getAnimatedFraction();
                    // getAnimatedFraction runs 0 to 1 linearly; at 0.5 the marker sits halfway
                    // between the old and new position, with longitude taking the shorter way
                    // round.
                    LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                    driverMarker.setPosition(newPosition);
                } catch (Exception ex) {
                    // I don't care atm..
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        valueAnimator.start();
    }

    /**
     * Asks for a driving ETA from the bus position to the bus stop. A request goes out only when a
     * device location is known, even though that location is not part of the request, and only on
     * the first call that gets that far, because distanceCalculated then stays at 1 and 1 % 50 is
     * not 0.
     */
    private void getActualTime(LatLng destination) {

        if (currentLocation == null) {
            currentLocation = getLastKnownLocation();
        }

        if (currentLocation != null) {

            if (distanceCalculated % 50 == 0) {
                distanceCalculated = distanceCalculated + 1;

                // Requests are sent only on API 26 and above; on older devices the ETA label stays
                // hidden.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    final DirectionsApiRequest request = DirectionsApi.newRequest(getGeoContext()).mode(TravelMode.DRIVING)
                            .origin(destination.latitude + "," + destination.longitude)
                            .destination(busStopLat + "," + busStopLon)
                            .departureTimeNow();
                    // Asks for alternative routes too, but getEndLocationTitle reads only
                    // routes[0].
                    request.alternatives(true);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // awaitIgnoreError blocks, so it runs on a new thread; it yields null
                            // instead of throwing on failure, and getEndLocationTitle handles that
                            // null.
                            final DirectionsResult result = request.awaitIgnoreError();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Back on the UI thread because getEndLocationTitle writes to
                                    // the eta TextView.
                                    getEndLocationTitle(result);

                                    Log.d(TAG + "DR", "Directions Result");
                                    Log.d(TAG + "DR", gson.toJson(result));
                                }
                            });
                        }
                    }).start();

                }
            }

        }
    }

    //find the distance and time to reach destination
    private String getEndLocationTitle(DirectionsResult results) {
        // Returns null and leaves the ETA hidden when there is no result, no route or no leg.
        if (results == null || results.routes == null || results.routes.length == 0
                || results.routes[0].legs == null || results.routes[0].legs.length == 0) {
            return null;
        }
        // Shows the first leg's duration as the library's human-readable text; the returned
        // time-and-distance string is not used by getActualTime.
        eta.setText("ETA: " + results.routes[0].legs[0].duration.humanReadable);
        eta.setVisibility(View.VISIBLE);
        return "Time :" + results.routes[0].legs[0].duration.humanReadable + " Distance :" + results.routes[0].legs[0].distance.humanReadable;
    }

    /**
     * Builds a new Directions client on each call, with the API key from string resources, at most
     * 3 queries per second and 1-second connect, read and write timeouts.
     */
    private GeoApiContext getGeoContext() {
        GeoApiContext.Builder geoApiContext = new GeoApiContext.Builder();
        geoApiContext.queryRateLimit(3)
                .apiKey(getString(R.string.google_map_api_key))
                .connectTimeout(1, TimeUnit.SECONDS).readTimeout(1, TimeUnit.SECONDS).writeTimeout(1, TimeUnit.SECONDS);
        return geoApiContext.build();
    }

    /**
     * Returns the most accurate cached fix among the enabled providers, or null if there is none
     * or neither location permission is granted.
     */
    private Location getLastKnownLocation() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // Needing fine or coarse is enough; the check sits inside the loop, so with no enabled
            // providers the method returns null without checking.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = locationManager.getLastKnownLocation(provider);

            if (l == null) {
                continue;
            }
            // Accuracy is a radius, so the smaller value wins; for example, 12 replaces 40.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                // Found a location with better accuracy
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * getMapAsync calls onMapReady on this activity once the map is ready; onMapReady is what
     * starts the polling timer.
     */
    private void loadMap() {
        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mMapFragment.getMapAsync(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_service);

        Toolbar mToolbar = findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        loadingText = findViewById(R.id.loading_text);
        openGoogleMap = findViewById(R.id.open_google_map_direction);
        busInfo = findViewById(R.id.bus_info);
        eta = findViewById(R.id.eta);
        otpText = findViewById(R.id.otp_text);
        busNumber = findViewById(R.id.bus_number);
        coordinatorName = findViewById(R.id.coordinator_name);
        coordinatorNumber = findViewById(R.id.coordinator_number);

        // Both coordinates default to 0 when the extras are missing, which would put the bus stop
        // at 0,0.
        busStopLat = intent.getDoubleExtra("lat", 0d);
        busStopLon = intent.getDoubleExtra("lon", 0d);

        busId = intent.getIntExtra("busId", 0);
        busNumberText = intent.getStringExtra("busNumber");

        coordinatorNameText = intent.getStringExtra("coordinatorName");
        coordinatorNumberText = intent.getStringExtra("coordinatorNumber");

        // Logged-in member id from shared preferences; 0 if none was stored.
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        userName = findViewById(R.id.user_name);
        userNumber = findViewById(R.id.user_number);

        // OTP for the logged-in member: add member id, bus id and 100000, then reverse the digits.
        // For memberId 12 and busId 3 that is 100015, shown as "510001"; setData repeats this for
        // whichever member is picked.
        String idd = "" + (memberId + busId + 100000);
        String encoded = new StringBuffer(idd).reverse().toString();
        otpText.setText("OTP: " + encoded);

        // Bus details stay hidden until updateLocation receives the first position.
        busInfo.setVisibility(View.GONE);
        busNumber.setText(busNumberText);
        coordinatorName.setText(coordinatorNameText);
        coordinatorNumber.setText(coordinatorNumberText);

        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission.
        coordinatorNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + coordinatorNumberText));
                startActivity(intent);
            }
        });

        try {
            Window window = this.getWindow();
            // clear out and Fullscreen flags
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // Theme colour stored under M_COLOR, or the default resource; parseColor
                    // throws on a malformed string, which is why this call is wrapped.
                    window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mToolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        openGoogleMap.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));


    }

    /**
     * Lists the logged-in member as the title item, followed by one item per relation. It relies
     * on member and newRelations from onResume, which calls invalidateOptionsMenu to rebuild the
     * menu after loading them.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_member, menu);

        MenuItem currentMember = menu.findItem(R.id.action_select_member);

        MenuItem refresh = menu.findItem(R.id.action_refresh);
        // Refresh is hidden on this screen.
        refresh.setVisible(false);

        currentMember.setTitle(member.getFirstName() + " " + member.getLastName());

        for (int i = 0; i < newRelations.size(); i++) {

            String jsonObjectString = newRelations.get(i).getMemberIdBInfo();

            jsonObject = gson.fromJson(jsonObjectString, JSONObject.class);

            MemberRelation otherMember = newRelations.get(i);

            try {

                // Each relation's item uses the member's id as its menu id and gets order 1, 2, 3
                // and so on. onOptionsItemSelected finds the member again by matching that id; a
                // relation whose info lacks id or firstName is skipped.
                menu.add(Menu.NONE, jsonObject.getInt("id"), Menu.NONE + i + 1, jsonObject.getString("firstName") + " " + jsonObject.get("lastName"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Cancels polling on destroy as well; the catch covers the case where onMapReady never ran and
     * both objects are null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            durationTask.cancel();
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.finish();
    }

    /**
     * Turns on the my-location layer, wires the directions button and starts polling. If
     * setMyLocationEnabled throws SecurityException for lack of permission, the rest is skipped
     * and no timer is started.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            Log.d(TAG, "onMapReady: ");
            mGoogleMap = googleMap;
            mGoogleMap.setMyLocationEnabled(true);
            openGoogleMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads a fresh cached fix on each tap; with none available the tap does
                    // nothing.
                    currentLocation = getLastKnownLocation();
                    if (currentLocation != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?" +
                                        "saddr=" + currentLocation.getLatitude() + "," + currentLocation.getLongitude() +
                                        "&daddr=" + busStopLat + "," + busStopLon));
                        startActivity(intent);
                    }
                }
            });

            // onMapReady runs again after each resume, so any earlier timer is cancelled before a
            // new one is made, keeping one poller alive at a time.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            durationTask = new UpdateDurationTask();
            // First run right away, then every 5000 ms.
            timer.schedule(durationTask, 0, 5000);

        } catch (SecurityException se) {
            se.printStackTrace();
        }
    }

    /**
     * Shows a member's name, formatted phone number and OTP, using the same digit-reverse rule as
     * onCreate but with the member's id. A missing key throws JSONException, which is caught and
     * leaves the remaining views as they were.
     */
    private void setData(JSONObject data) {
        try {
            Log.d(TAG, "setData: json Object " + data);

            String idd = "" + (data.getInt("id") + busId + 100000);
            String encoded = new StringBuffer(idd).reverse().toString();

            countryCode = data.getString("countryCode");
            phoneNumber = data.getString("mobileNumber1");
            String name = data.getString("firstName") + " " + data.getString("lastName");

            userName.setText(name);
            if (data.has("countryCode")) {
                userNumber.setText(CommonHelper.formatPhoneNumber(phoneNumber, countryCode));
            } else userNumber.setText(phoneNumber);
            Log.d(TAG, "setData: data " + name + " " + phoneNumber);
            otpText.setText("OTP: " + encoded);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A relation item is matched by comparing its menu id with each relation's JSON id, and that
     * member is shown. The title item shows the logged-in member, and the Up button goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int selectedMember = item.getItemId();

        Log.d(TAG, "HERE IN SELECTION => " + selectedMember);


        // Stops at the first relation whose id equals the tapped item's id.
        for (int i = 0; i < newRelations.size(); i++) {

            String jsonObjectString = newRelations.get(i).getMemberIdBInfo();

            jsonObject = gson.fromJson(jsonObjectString, JSONObject.class);
            Log.d("SAM", "MENU" + jsonObject);
            Members memberToBoard = new Members();

            try {
                memberToBoard.setId(jsonObject.getInt("id"));

                if (memberToBoard.getId() == item.getItemId()) {
                    setData(jsonObject);
                    break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (selectedMember == R.id.action_select_member) {
            setData(jsonObjectMember);
        } else if (selectedMember == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Stops polling while the screen is hidden; the catch covers a timer that was never created
     * because onMapReady had not run.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            durationTask.cancel();
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the map only when the first result was granted and both location permissions now hold;
     * a denied first result closes the screen through onBackPressed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        loadMap();
                    }
                } else {
                    onBackPressed();
                }
                return;
            }
        }
    }

    /**
     * Runs on every return to the screen. It restarts the permission check and map load, which
     * leads to onMapReady and a new timer, then reloads the member, their relations and the
     * displayed member data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Runtime permission checks exist from API 23; below that the map loads directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            loadMap();
        }

        member = Database.getMembersDataByLiveId(memberId);
        relations = Database.getRelations(memberId);
        newRelations = new ArrayList<>();


        for (int i = 0; i < relations.size(); i++) {

            Log.d(TAG, "member==>" + relations.get(i).getMemberIdBInfo());

            // Drops relations whose member-B info is an empty string, so the menu and selection
            // code only see entries that have member data to parse.
            if (!relations.get(i).getMemberIdBInfo().equals("")) {
                newRelations.add(relations.get(i));
            }
        }
        invalidateOptionsMenu();

        // Copies the logged-in member into jsonObjectMember and shows them; after each resume the
        // logged-in member is displayed again, replacing any relation picked earlier.
        try {
            jsonObjectMember.put("firstName", member.getFirstName());
            jsonObjectMember.put("lastName", member.getLastName());
            jsonObjectMember.put("id", member.getId());
            jsonObjectMember.put("countryCode", member.getCountryCode());
            jsonObjectMember.put("mobileNumber1", member.getMemberMobileNumber());
            jsonObjectMember.put("partnershipExpireOn", member.getPartnershipExpireOn());
            jsonObjectMember.put("photo", member.getPicture());

            setData(jsonObjectMember);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Enqueues one request for the bus's position with busId as the only parameter; the call
     * returned by dbHelper.formSubmit runs its callback off the UI thread. A null call or a
     * failure sends nothing and changes nothing, and the next timer tick tries again.
     */
    private void updateLocation() {
        Log.d(TAG, "UPDATE LOCATION CALL");

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("busId", busId);
            // The call returned by dbHelper.formSubmit is enqueued asynchronously, so the Callback
            // methods run on OkHttp's worker thread rather than the UI thread.
            Call call = dbHelper.formSubmit(BusService.this, "member/getBusLocation", jsonObject, "GET");
            if (call != null) {
                call.enqueue(new Callback() {
                    JSONObject busLocation;

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        try {
                            String jsonData = response.body().string();
                            response.body().close();
                            Log.d(TAG, jsonData);

                            final JSONObject jsonObject = new JSONObject(jsonData);

                            // matches needs the whole status string to be "success"; any other
                            // status is ignored with no UI change.
                            if (jsonObject.getString("status").matches("success")) {
                                busLocation = jsonObject.getJSONObject("data");

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            // isOnboard equal to 1 opens SponsorersActivity with
                                            // the bus id and finishes this screen; a missing or
                                            // null isOnboard skips this.
                                            if (busLocation.has("isOnboard") && !busLocation.isNull("isOnboard") && busLocation.getInt("isOnboard") == 1) {
                                                Log.d(TAG, "run: video type " + busLocation.getInt("isOnboard"));
                                                Intent intent = new Intent(BusService.this, SponsorersActivity.class);
                                                intent.putExtra("id", busId);
                                                startActivity(intent);
                                                finish();
                                            }

                                            Log.d(TAG, gson.toJson(busLocation));
                                            // The first successful position swaps the loading text
                                            // for the directions button and bus details.
                                            loadingText.setVisibility(View.GONE);
                                            openGoogleMap.setVisibility(View.VISIBLE);
                                            busInfo.setVisibility(View.VISIBLE);
                                            Map<String, String> data = new HashMap<>();
                                            data.put("lat", busLocation.getString("lat"));
                                            data.put("lon", busLocation.getString("lon"));
                                            updateUI(data);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes lat and lon as strings; Double.valueOf throws on a non-number, which the caller's
     * catch absorbs. The ETA request and camera fit run after the marker update on every call.
     */
    private void updateUI(Map<String, String> location) {
        final LatLng newLocation = new LatLng(Double.valueOf(location.get("lat")), Double.valueOf(location.get("lon")));
        // The bus marker already exists, so the bus is animated to the new position instead of
        // adding another marker.
        if (driverMarker != null) {

            animateCar(newLocation);

            LatLngBounds visibleBounds = mGoogleMap.getProjection()
                    .getVisibleRegion().latLngBounds;

            visibleBounds.contains(newLocation);
        } else {
            // First fix: zooms to 15.5 on the bus and creates the marker that later updates
            // animate.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newLocation, 15.5f));
            driverMarker = mGoogleMap.addMarker(new MarkerOptions()
                    .position(newLocation)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_16)));
        }

        getActualTime(newLocation);
        addMarkersToMap(newLocation);
    }

    /**
     * Asks for fine and coarse location through CheckPermission. If both are already held the map
     * loads now; otherwise the answer arrives in onRequestPermissionsResult.
     */
    public void checkPermission() {

        String[] PERMISSIONS = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        final CheckPermission checkPermissions = new CheckPermission(this, MULTIPLE_PERMISSIONS_LOCATION);
        checkPermissions.multiProcess(PERMISSIONS);
        if (checkPermissions.hasPermissions(BusService.this, PERMISSIONS)) {

            loadMap();

        } else if (checkPermissions.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Used only when CheckPermission.isDNDOn reports true on API 23 and above: a dialog
            // offers to open this app's settings page through CommonHelper.
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommonHelper.openAppSettingsPage(BusService.this);
                }
            };
            new AlertDialog.Builder(BusService.this)
                    .setMessage(getString(R.string.grantAccessCameraAndStorage))
                    .setPositiveButton("Go to Settings", onClickListener)
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        }
    }


    /**
     * Computes a point a given fraction of the way from a to b; animateCar uses it to place the
     * bus marker during its slide.
     */
    private interface LatLngInterpolator {

        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolator {

            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {

                // Latitude is a plain linear blend: at fraction 0.25 from 10 to 20 it gives 12.5.
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;

                // take the shorter way across the antimeridian
                if (Math.abs(lngDelta) > 180) {
                    // From longitude 170 to -170 the delta is -340; adding 360 makes it 20, so at
                    // fraction 0.5 the result is 180 instead of 0.
                    lngDelta -= Math.signum(lngDelta) * 360;
                }

                double lng = lngDelta * fraction + a.longitude;

                return new LatLng(lat, lng);
            }

        }
    }

    /**
     * Timer task behind the 5-second polling; Timer runs it on its own background thread.
     */
    private class UpdateDurationTask extends TimerTask {

        @Override
        public void run() {
            // Posts to the main thread so updateLocation starts there; its network reply still
            // arrives on OkHttp's thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    updateLocation();
                }
            });
        }
    }
}
