/*
 * Lets the user pick a place for a set of photos and saves that choice to the server. On each
 * resume it loads a location list from "member/geoLocation/list". A typed query loads matches from
 * "getLocations" instead, and either result replaces the shared locations array and the ListView's
 * adapter. When setLocation receives a chosen entry, it asks "getLocationDetails" for the full
 * place record and flattens it into a location object. It then hands that object to addData, which
 * posts it with the photo ids from the launching intent to "member/geoLocation/create" and closes
 * the screen on success. Each request runs on OkHttp's background thread and posts its view
 * changes and dialog dismissal back through runOnUiThread.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.LocationAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that implements the adapter's callback interface through setLocation. Each network step
 * shows a non-cancelable ProgressDialog, and that step's callbacks are responsible for dismissing
 * it.
 */
public class NoahPhotosLocation extends AppCompatActivity implements LocationAdapter.OnCallBack {
    private static final String TAG = NoahPhotosLocation.class.getSimpleName();
    /**
     * Name of the preferences file that holds the theme color under the key M_COLOR.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    LinearLayoutManager llm;
    MaterialDialog progress;
    ZDBHelper dbHelper = new ZDBHelper();
    ListView locationList;
    LocationAdapter adapter;
    Gson gson = new Gson();
    /**
     * Latest list returned by either the default request or the search request. It is replaced
     * whole, never merged, and UI-thread runnables read it after the background callback assigns
     * it.
     */
    JSONArray locations = new JSONArray();
    EditText searchText;
    ImageView search, cancel;
    /**
     * Raw text of the "ids" intent extra, forwarded unchanged as photoIds when a location is
     * saved; null when the extra is absent.
     */
    String selectedIds;
    /**
     * Empty-state view shown in place of the list when a request succeeds with zero locations.
     */
    TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_photos_location);
        Toolbar toolbar = findViewById(R.id.toolbar);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The color comes from the M_COLOR preference, falling back to the default_color string
        // resource; Color.parseColor expects a form such as #RRGGBB.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // The window changes are wrapped so that a failure while setting the status bar color is
        // logged instead of ending onCreate.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchText = findViewById(R.id.search_edit);
        search = findViewById(R.id.search);
        cancel = findViewById(R.id.cancel);
        locationList = findViewById(R.id.location_listview);
        error = findViewById(R.id.error);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text sends no request; text made only of spaces is not empty and is sent
                // as it is.
                if (!searchText.getText().toString().equals("")) {
                    getLocation(searchText.getText().toString());
                }
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action reuses the button's click path, so both share the
                // empty-text check; any other action returns false and keeps the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search.performClick();
                    return true;
                }
                return false;
            }
        });
        // Read once here; only addData uses the value later.
        selectedIds = getIntent().getStringExtra("ids");
        Log.d(TAG, "onCreate: " + selectedIds);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the default list each time the screen
        // comes back to the foreground, replacing any search results on display.
        getDefaultLocation();
    }

    /**
     * Loads the default locations with a GET that has empty parameters and shows them with adapter
     * mode 1. The dialog is dismissed on failure, on a parse error, on a non-success status, or
     * after the list is shown; with no network it is dismissed at once and a toast is shown.
     */
    private void getDefaultLocation() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();
        if (CommonHelper.isNetworkAvailable(this)) {
            JSONObject params = new JSONObject();
            try {
                dbHelper.formSubmit(this, "member/geoLocation/list", params, "GET")
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                // OkHttp calls onFailure off the main thread, so the dialog is
                                // dismissed through runOnUiThread.
                                call.cancel();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                                // The body is read fully into a string first; parsing happens here
                                // on the background thread, and only view work is posted.
                                String myResponse = response.body().string();
                                response.body().close();

                                final JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(myResponse);
                                    // getString throws JSONException when "status" is missing,
                                    // which falls to the catch below and only closes the dialog.
                                    if (jsonObject.getString("status").equals("success")) {
                                        // "data" must be an array; the field is replaced before
                                        // the runnables below read it.
                                        locations = jsonObject.getJSONArray("data");
                                        Log.d(TAG, "onResponse: " + gson.toJson(locations));
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                // For example, a data array of length 0 hides the
                                                // list and leaves only the error view visible.
                                                if (locations.length() > 0) {
                                                    locationList.setVisibility(View.VISIBLE);
                                                    error.setVisibility(View.GONE);
                                                } else {
                                                    locationList.setVisibility(View.GONE);
                                                    error.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                        Log.d(TAG, "onResponse: " + locations.toString());
                                        // Posted after the visibility runnable, so it runs after
                                        // it on the main thread; a fresh adapter is built on every
                                        // response instead of the old one being updated.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                // The 1 passed here matches the isOld value for
                                                // which setLocation reads "locationId"; getLocation
                                                // passes 0, the "place_id" case.
                                                adapter = new LocationAdapter(NoahPhotosLocation.this, locations, 1);
                                                locationList.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                    } else {

                                        // A non-success status shows the server's "errors" text.
                                        // If that key is missing, getString throws inside the
                                        // runnable after the dialog is already closed, so no toast
                                        // appears.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    progress.dismiss();
                                                    Toast.makeText(NoahPhotosLocation.this, jsonObject.getString("errors"), Toast.LENGTH_LONG).show();
                                                } catch (JSONException ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    // Malformed JSON or a missing key lands here on the background
                                    // thread, so the dialog is closed through dismissOnUi.
                                    e.printStackTrace();
                                    dismissOnUi(progress);
                                }

                            }
                        });
            } catch (JSONException e) {
                // Exceptions thrown while building or enqueuing the request are only logged here.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Offline: no request is made, and the dialog is closed at once.
            progress.dismiss();
            Toast.makeText(this, "Please check your Intenet Connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Runs a text search by POSTing the query to getLocations. The handling mirrors
     * getDefaultLocation except that the adapter is built with mode 0.
     */
    private void getLocation(String search) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();
        if (CommonHelper.isNetworkAvailable(this)) {
            JSONObject params = new JSONObject();
            try {
                // For example, typing park sends {"search":"park"}; put can throw JSONException,
                // which the catch below handles.
                params.put("search", search);
                dbHelper.formSubmit(this, "getLocations", params, "POST")
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                call.cancel();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                                String myResponse = response.body().string();
                                response.body().close();

                                final JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(myResponse);
                                    if (jsonObject.getString("status").equals("success")) {
                                        // Search results overwrite the same locations field that
                                        // the default list uses, so the list shows only the latest
                                        // response.
                                        locations = jsonObject.getJSONArray("data");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                if (locations.length() > 0) {
                                                    locationList.setVisibility(View.VISIBLE);
                                                    error.setVisibility(View.GONE);
                                                } else {
                                                    locationList.setVisibility(View.GONE);
                                                    error.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                        Log.d(TAG, "onResponse: " + locations.toString());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                // Mode 0 pairs with the branch of setLocation that
                                                // reads "place_id".
                                                adapter = new LocationAdapter(NoahPhotosLocation.this, locations, 0);
                                                locationList.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                    } else {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    progress.dismiss();
                                                    // As in the default list, a missing "errors" key
                                                    // throws here after the dialog is closed, so no
                                                    // toast is shown.
                                                    Toast.makeText(NoahPhotosLocation.this, jsonObject.getString("errors"), Toast.LENGTH_LONG).show();
                                                } catch (JSONException ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Parse failures are caught off the main thread and close the
                                    // dialog through dismissOnUi.
                                    dismissOnUi(progress);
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
            Toast.makeText(this, "Please check your Intenet Connection", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void setLocation(final JSONObject jsonObject, int isOld) {
        Log.d(TAG, "setLocation: " + isOld + " " + gson.toJson(jsonObject));
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Adding...");
        progress.setCancelable(false);
        progress.show();
        if (CommonHelper.isNetworkAvailable(this)) {
            JSONObject params = new JSONObject();
            try {
                // isOld == 1 takes the id from "locationId" and any other value takes it from
                // "place_id"; a missing key throws JSONException here, before any request is sent.
                params.put("placeId", isOld == 1 ? jsonObject.getString("locationId") : jsonObject.getString("place_id"));
                dbHelper.formSubmit(this, "getLocationDetails", params, "GET")
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                call.cancel();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                                String myResponse = response.body().string();
                                response.body().close();

                                try {
                                    JSONObject result = new JSONObject(myResponse);
                                    // Only a "success" status goes on to addData. Other statuses
                                    // close the dialog and show the "errors" text.
                                    if (result.get("status").equals("success")) {
                                        // This inner jsonObject shadows the method parameter; from
                                        // here on only the response data is used.
                                        JSONObject jsonObject = result.getJSONObject("data");
                                        final JSONObject location = new JSONObject();
                                        // Each field is copied only if it is present, so the
                                        // location may lack locationId, lat, lon, address or name.
                                        // addData reads lat, lon, name and locationId, and stops
                                        // if any of them is missing.
                                        if (jsonObject.has("place_id")) {
                                            location.put("locationId", jsonObject.getString("place_id"));
                                        }
                                        if (jsonObject.has("geometry")) {
                                            // Coordinates are read from geometry.location, and
                                            // "lng" is stored under the key "lon".
                                            JSONObject location_geometry = jsonObject.getJSONObject("geometry").getJSONObject("location");
                                            location.put("lat", location_geometry.getDouble("lat"));
                                            location.put("lon", location_geometry.getDouble("lng"));
                                        }
                                        String country = "", state = "", city = "", postalCode = "";
                                        if (jsonObject.has("address_components")) {
                                            // Each component is classified by the first entry of its "types" array
                                            JSONArray address_components = jsonObject.getJSONArray("address_components");
                                            // The loop walks from the last component to the first.
                                            // When two components share a first type, the one
                                            // nearer the start of the array is assigned last and
                                            // wins; for example, postal_code entries at indexes 1
                                            // and 4 leave the value from index 1.
                                            for (int i = address_components.length() - 1; i >= 0; i--) {
                                                JSONObject add_component = address_components.getJSONObject(i);
                                                // An empty "types" array makes get(0) throw
                                                // JSONException, which ends the whole step in the
                                                // catch below. Entries after the first type are
                                                // ignored.
                                                String first_type = (String) add_component.getJSONArray("types").get(0);
                                                // Example: components typed locality,
                                                // administrative_area_level_2 "A",
                                                // administrative_area_level_1 "B" and country "C"
                                                // give city A, state B and country C. The locality
                                                // component matches none of the checks and is
                                                // skipped.
                                                if (first_type.equals("country")) {
                                                    country = add_component.getString("long_name");
                                                } else if (first_type.equals("administrative_area_level_1")) {
                                                    state = add_component.getString("long_name");
                                                } else if (first_type.equals("administrative_area_level_2")) {
                                                    city = add_component.getString("long_name");
                                                } else if (first_type.equals("postal_code")) {
                                                    postalCode = add_component.getString("long_name");
                                                }
                                            }
                                        }
                                        // Missing levels fall back upward: when only a country "C"
                                        // is found, state becomes C and then city becomes C too,
                                        // while postalCode stays empty.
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
                                        // The same formatted_address text fills both address and
                                        // area.
                                        if (jsonObject.has("formatted_address")) {
                                            location.put("address", jsonObject.getString("formatted_address"));
                                            location.put("area", jsonObject.getString("formatted_address"));
                                        }
                                        if (jsonObject.has("name")) {
                                            location.put("name", jsonObject.getString("name"));
                                        }
                                        Log.d(TAG, " location: " + location.toString());
                                        // addData touches the dialog and starts its own request,
                                        // so it is started from the main thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addData(location, progress);
                                            }
                                        });
                                    } else {
                                        // optString returns an empty string when "errors" is
                                        // absent, so this branch still closes the dialog and shows
                                        // a toast, which may be blank.
                                        final String errors = result.optString("errors");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                Toast.makeText(NoahPhotosLocation.this, errors, Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Any JSONException while the location is being built,
                                    // including a missing geometry.location or a missing types
                                    // entry, closes the dialog and nothing is saved.
                                    dismissOnUi(progress);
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
            // Offline: no details request is made, and the dialog from this method is closed here.
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Saves the location for the selected photos. It expects the dialog opened by setLocation to
     * still be showing, and dismisses it on the request-failure, parse-error, server-error,
     * success, missing-key and offline paths.
     */
    public void addData(final JSONObject jsonObject, final ProgressDialog progress) {
        if (CommonHelper.isNetworkAvailable(this)) {
            JSONObject params = new JSONObject();
            try {
                // A copy made through a toString round trip is used for reading fields, while
                // locationData sends the full JSON text of the original object.
                JSONObject location = new JSONObject(jsonObject.toString());
                Log.d(TAG, "onActivityResult: location " + jsonObject.toString());
                params.put("locationData", jsonObject.toString());
                // getString turns the stored doubles into text; for example 1.5 becomes "1.5". A
                // missing lat, lon, name or locationId throws and lands in the catch that closes
                // the dialog.
                params.put("lat", location.getString("lat"));
                params.put("lng", location.getString("lon"));
                params.put("locationName", location.getString("name"));
                params.put("locationId", location.getString("locationId"));
                // When selectedIds is null, JSONObject.put removes the key instead of storing it,
                // so photoIds is left out of the request.
                params.put("photoIds", selectedIds);
                Log.d(TAG, "run: params:" + gson.toJson(params));
                dbHelper.formSubmit(this, "member/geoLocation/create", params, "POST")
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                call.cancel();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                                String myResponse = response.body().string();
                                response.body().close();

                                final JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(myResponse);
                                    // Only a "success" status counts as saved; any other status
                                    // shows the "errors" text and keeps the screen open.
                                    if (jsonObject.getString("status").equals("success")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.d(TAG, "run: " + gson.toJson(jsonObject));
                                                progress.dismiss();
                                                Toast.makeText(NoahPhotosLocation.this, "Location has been added successfully.", Toast.LENGTH_SHORT).show();
                                                // After the success toast, the screen closes through
                                                // back navigation.
                                                onBackPressed();
                                            }
                                        });
                                    } else {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    progress.dismiss();
                                                    // A missing "errors" key throws here after the
                                                    // dialog is already closed, so the user sees no
                                                    // message.
                                                    Toast.makeText(NoahPhotosLocation.this, jsonObject.getString("errors"), Toast.LENGTH_LONG).show();
                                                } catch (JSONException ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Malformed server text is caught here off the main thread, so
                                    // dismissal is posted through dismissOnUi.
                                    dismissOnUi(progress);
                                }

                            }
                        });
            } catch (JSONException e) {
                // addData runs on the main thread, so this catch can dismiss the dialog directly.
                e.printStackTrace();
                progress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Offline: nothing is sent, and the dialog opened by setLocation is closed here.
            progress.dismiss();
            Toast.makeText(this, "Please check your Intenet Connection", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Wraps dismissal for use from OkHttp background callbacks, where dialogs must not be touched
     * directly.
     */
    private void dismissOnUi(final ProgressDialog dialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
    }
}
