/*
 * Builds the bus boarding screen in onCreate from the launching intent and the user's preferences,
 * then asks the server for the route in getRoute and fills in what the intent and layout left
 * open. The intent extras are read first, so a coordinator name and number from the intent win
 * over the server's values; getRoute writes those views only while they are still empty. getRoute
 * also stores the last stop's coordinates in lastStopLat and lastStopLon, which the directions
 * button reads later. Until that answer arrives they stay at 0,0 and the button only shows a
 * toast.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BusService;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shown to a member who is on board a church bus ("id" = bus id; "service", "coordinatorName" and
 * "coordinatorNumber" when the bus list has them): the sponsor's image, the trip, the bus and its
 * coordinator, the member's bus code and directions to the last stop.
 */
public class SponsorersActivity extends AppCompatActivity {
    private static final String TAG = SponsorersActivity.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Bus id from the "id" extra, or 0 when the extra is missing; it feeds both the displayed code
     * and the busId request parameter.
     */
    int busId = 0;
    BusService busService;
    TextView tripText, busNumber, coordinatorName, coordinatorNumber, otpText;
    ImageView sponsorImage;
    /**
     * Destination for the directions button, written by getRoute from the last stop; the pair 0,0
     * means no stop is known yet.
     */
    double lastStopLat = 0, lastStopLon = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsorers);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_bus_service));
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The theme colour comes from the M_COLOR preference and falls back to default_color;
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Only the status bar colouring is guarded, so a failure there is printed and the screen
        // still opens.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        busId = intent.getIntExtra("id", 0);
        // Null when the launching intent has no "service" extra; the image check below handles
        // that case.
        busService = (BusService) intent.getSerializableExtra("service");

        ((TextView) findViewById(R.id.user_name)).setText(sharedPreferences.getString("NAME", ""));
        ((TextView) findViewById(R.id.user_number)).setText(sharedPreferences.getString("NUMBER", ""));
        tripText = findViewById(R.id.trip_text);
        busNumber = findViewById(R.id.bus_number);
        coordinatorName = findViewById(R.id.coordinator_name);
        coordinatorNumber = findViewById(R.id.coordinator_number);
        otpText = findViewById(R.id.otp_text);
        sponsorImage = findViewById(R.id.sponsor_image);
        // The video area stays hidden; nothing in this class shows it again.
        findViewById(R.id.youtube_container).setVisibility(View.GONE);

        if (intent.hasExtra("coordinatorName")) {
            coordinatorName.setText(intent.getStringExtra("coordinatorName"));
        }
        if (intent.hasExtra("coordinatorNumber")) {
            coordinatorNumber.setText(intent.getStringExtra("coordinatorNumber"));
        }
        // A missing service, a null image or an empty image string all hide the image view instead
        // of leaving an empty frame.
        if (busService != null && busService.getSponsorImage() != null && !busService.getSponsorImage().equals("")) {
            Glide.with(this).load(busService.getSponsorImage()).into(sponsorImage);
        } else {
            sponsorImage.setVisibility(View.GONE);
        }
        // The code the coordinator types to find this member: BusCoordinatorStopsHome reverses it
        // and subtracts 100000 and the bus id.
        int memberId = sharedPreferences.getInt("MEM_ID", 0);
        // Example: member 42 on bus 7 gives 42 + 100000 + 7 = 100049, shown as "940001"; a missing
        // MEM_ID counts as 0. The text is reversed as a string, so a sum ending in 0 shows a
        // leading zero: 100050 becomes "050001".
        otpText.setText(new StringBuilder(String.valueOf(memberId + 100000 + busId)).reverse().toString());

        findViewById(R.id.open_google_map_direction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates still being 0 means getRoute has not answered, has failed or
                // found no stops, so there is no destination to open.
                if (lastStopLat == 0 && lastStopLon == 0) {
                    Toast.makeText(SponsorersActivity.this, getString(R.string.bus_stops_are_not_available_label), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The daddr query sets only the destination of a Maps directions view; the
                // starting point is left to the map app.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + lastStopLat + "," + lastStopLon)));
            }
        });
        // Called last, so every view the response writes to has already been looked up.
        getRoute();
    }

    /** The bus, its coordinator, its event and its stops (GET member/busServiceRoute). */
    private void getRoute() {
        // Without a network the route is not requested at all, and the bus number, trip and
        // directions stay empty until the screen is opened again.
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("busId", busId);
            Call call = dbHelper.formSubmit(this, "member/busServiceRoute", params, "GET");
            // A null call from formSubmit ends the request without any message.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed request is only cancelled; the user sees no error and the screen
                    // keeps its intent data.
                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on OkHttp's background thread; only the view updates below
                    // are posted to the UI thread.
                    final String res = response.body().string();
                    response.body().close();
                    Log.d(TAG, res);
                    runOnUiThread(() -> {
                        try {
                            JSONObject answer = new JSONObject(res);
                            // matches takes a regular expression over the whole string, so with
                            // this literal it works as an exact comparison; any other status shows
                            // the server's "errors" text.
                            if (!answer.getString("status").matches("success")) {
                                Toast.makeText(SponsorersActivity.this, answer.getString("errors"), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // getJSONObject throws when busInfo is missing, and the catch below
                            // then skips the event and the stops as well.
                            JSONObject busInfo = answer.getJSONObject("busInfo");
                            busNumber.setText(busInfo.optString("registrationNumber"));
                            // Filled from the server only when the intent left the field empty.
                            if (coordinatorName.getText().length() == 0) {
                                coordinatorName.setText(busInfo.optString("coordinatorName"));
                            }
                            if (coordinatorNumber.getText().length() == 0) {
                                coordinatorNumber.setText(busInfo.optString("mobileNumber"));
                            }
                            JSONObject eventInfo = answer.optJSONObject("eventInfo");
                            // With no event or an empty event name, the trip text keeps its layout
                            // value.
                            if (eventInfo != null && !eventInfo.optString("name").equals("")) {
                                tripText.setText("Trip to " + eventInfo.optString("name"));
                            }
                            JSONArray stops = answer.getJSONArray("data");
                            if (stops.length() > 0) {
                                // Only the last stop is kept, as the destination. A missing lat or
                                // lon reads as 0, so a stop missing both leaves the button showing
                                // its toast.
                                JSONObject last = stops.getJSONObject(stops.length() - 1);
                                lastStopLat = last.optDouble("lat", 0);
                                lastStopLon = last.optDouble("lon", 0);
                            }
                        } catch (JSONException e) {
                            // A malformed answer is only printed; whatever was set before the
                            // failing field stays on screen.
                            e.printStackTrace();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
