/*
 * Lets the user search for a place and returns the chosen place's details to the calling screen.
 * Tapping the search button, or the keyboard's search action, sends the trimmed query through
 * `request`. The resulting `data` array fills the list through a new `LocationAdapter`, which is
 * given this activity so that it can call `setLocation`. `setLocation` makes a second `request`
 * for that place's details, flattens them into one JSON object and finishes the screen with
 * RESULT_OK. `request` owns the shared network steps: the connectivity check, the progress dialog,
 * moving back to the UI thread and checking `status`.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.LocationAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Location picker: searches places (POST getLocations), and for the tapped place reads its details
 * (GET getLocationDetails) and returns them to the caller as the JSON text "location_data"
 * {locationId, lat, lon, name, address, area, city, state, country, postalCode}.
 */
public class LocationActivity extends AppCompatActivity implements LocationAdapter.OnCallBack {
    private static final String TAG = LocationActivity.class.getSimpleName();
    /**
     * Preferences file whose `M_COLOR` entry colours both the toolbar and the status bar.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    ZDBHelper dbHelper = new ZDBHelper();
    ListView locationList;
    LocationAdapter adapter;
    /**
     * Holds the latest search result. It starts empty and is replaced only when a search succeeds.
     */
    JSONArray locations = new JSONArray();
    EditText searchText;
    ImageView search, cancel;
    TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The status bar takes the same colour as the toolbar. Any exception from these window
            // calls is only printed, and the screen still opens.
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchText = findViewById(R.id.search_edit);
        search = findViewById(R.id.search);
        cancel = findViewById(R.id.cancel);
        locationList = findViewById(R.id.location_listview);
        error = findViewById(R.id.error);
        // The "no results" text stays hidden until a search returns an empty array.
        error.setVisibility(View.GONE);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only query sends no request. Otherwise the trimmed text is
                // sent, so " cafe " goes out as "cafe".
                if (!searchText.getText().toString().trim().equals("")) {
                    getLocation(searchText.getText().toString().trim());
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text is cleared. The list and the error text keep showing the last
                // search.
                searchText.setText("");
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search key reuses the button's click path, so both go through the
                // same blank check. Returning true consumes the action, and any other action falls
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, so the screen closes without calling `setResult`.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Sends the request and hands a "success" answer to onSuccess on the UI thread. */
    private void request(String url, JSONObject params, String method, final Success onSuccess) {
        // With no network, a toast is shown and `onSuccess` never runs.
        if (!CommonHelper.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            Call call = dbHelper.formSubmit(this, url, params, method);
            // A null call from `formSubmit` ends here silently, before any dialog is shown.
            if (call == null) {
                return;
            }
            // The dialog is created only once a call exists, and both callbacks dismiss it.
            final ProgressDialog progress = ProgressDialog.show(this, "", getString(R.string.loading));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp runs its callbacks off the main thread, so the dialog and toast work
                    // is posted back with `runOnUiThread`.
                    runOnUiThread(() -> {
                        progress.dismiss();
                        Toast.makeText(LocationActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read into a string on the background thread, and only that
                    // string crosses to the UI thread.
                    final String res = response.body().string();
                    response.body().close();
                    Log.d(TAG, url + " " + res);
                    runOnUiThread(() -> {
                        progress.dismiss();
                        try {
                            JSONObject answer = new JSONObject(res);
                            // Any status other than "success" shows the `errors` field as a toast.
                            // A body that is not JSON, a missing field, or a JSONException thrown
                            // inside `onSuccess.run` all reach the catch below, which toasts the
                            // exception message.
                            if (answer.getString("status").equals("success")) {
                                onSuccess.run(answer);
                            } else {
                                Toast.makeText(LocationActivity.this, answer.getString("errors"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LocationActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the query as `search`. A successful answer must carry a `data` array, which replaces
     * `locations`.
     */
    private void getLocation(String query) {
        JSONObject params = new JSONObject();
        try {
            params.put("search", query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request("getLocations", params, "POST", answer -> {
            locations = answer.getJSONArray("data");
            // An empty array hides the list and shows the error text. Three entries show the list
            // and hide the error.
            locationList.setVisibility(locations.length() > 0 ? View.VISIBLE : View.GONE);
            error.setVisibility(locations.length() > 0 ? View.GONE : View.VISIBLE);
            // A fresh adapter is built for every search. It receives this activity, through which
            // taps reach `setLocation`.
            adapter = new LocationAdapter(LocationActivity.this, locations, 0);
            locationList.setAdapter(adapter);
        });
    }

    /** A tapped search result: its details become the result of this screen. */
    @Override
    public void setLocation(JSONObject place, int fromNoahPhotos) {
        // The tapped entry must have `place_id`. If it does not, the stack trace is printed and no
        // request is made.
        JSONObject params = new JSONObject();
        try {
            params.put("placeId", place.getString("place_id"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        request("getLocationDetails", params, "GET", answer -> {
            JSONObject details = answer.getJSONObject("data");
            JSONObject location = new JSONObject();
            // `optString` yields "" when the details have no `place_id`.
            location.put("locationId", details.optString("place_id"));
            // `lat` and `lon` are added only when `geometry` exists. They are read from
            // `geometry.location`, and `lng` is renamed to `lon`.
            if (details.has("geometry")) {
                JSONObject geometry = details.getJSONObject("geometry").getJSONObject("location");
                location.put("lat", geometry.getDouble("lat"));
                location.put("lon", geometry.getDouble("lng"));
            }
            String country = "", state = "", city = "", postalCode = "";
            JSONArray components = details.optJSONArray("address_components");
            // A missing `address_components` array skips the loop. Only the first entry of each
            // component's `types` is compared.
            for (int i = 0; components != null && i < components.length(); i++) {
                JSONObject component = components.getJSONObject(i);
                JSONArray types = component.getJSONArray("types");
                String type = types.length() > 0 ? types.getString(0) : "";
                if (type.equals("country")) {
                    country = component.getString("long_name");
                } else if (type.equals("administrative_area_level_1")) {
                    state = component.getString("long_name");
                } else if (type.equals("locality") || (type.equals("administrative_area_level_2") && city.equals(""))) {
                    city = component.getString("long_name");
                } else if (type.equals("postal_code")) {
                    postalCode = component.getString("long_name");
                }
            }
            // The fallbacks cascade in this order: `state` falls back to `country`, then `city`
            // falls back to `state`. With only country "Monaco", `state` and `city` both become
            // "Monaco".
            if (state.equals("")) {
                state = country;
            }
            if (city.equals("")) {
                city = state;
            }
            location.put("country", country);
            location.put("state", state);
            location.put("city", city);
            location.put("postalCode", postalCode);
            location.put("address", details.optString("formatted_address"));
            // `area` and `address` both carry `formatted_address`.
            location.put("area", details.optString("formatted_address"));
            location.put("name", details.optString("name"));
            Intent intent = new Intent();
            // The caller receives the object as a string under `location_data`. `setResult` must
            // come before `finish` for RESULT_OK to be delivered.
            intent.putExtra("location_data", location.toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * `run` may throw JSONException, which `request` catches on the UI thread and shows as a
     * toast, so handlers need no try block of their own.
     */
    interface Success {
        void run(JSONObject answer) throws JSONException;
    }
}
