/*
 * Loads and shows the bus services for the signed-in coordinator, with a toolbar filter for past
 * services and a tap-through to each service's stops. Every onResume runs getAPIData, which checks
 * location permission (API 23 and up) and then GPS through checkGPSAccess; only with GPS on does
 * getData send a GET via ZDBHelper.formSubmit. The JSON reply is parsed into BusService models on
 * OkHttp's background thread, then handed to the UI thread to refill busServiceList and rebuild
 * the adapter. The progress dialog, busServiceList and the counters messageShown and dialogShown
 * are shared across these steps, and the counters limit how often the GPS and settings prompts
 * appear.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BusServiceAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.TopSnappedStickyLayoutManager;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class BusCoordinator extends AppCompatActivity implements ServiceConnection, BusServiceAdapter.OnCallBack{
    int busId = 0;
    /**
     * The one loading dialog for the whole flow: checkGPSAccess creates it, and the GPS branch,
     * getData's callbacks and showLoadError each dismiss it.
     */
    MaterialDialog progress = null;
    /**
     * Last successfully loaded services; emptied at the start of every checkGPSAccess and refilled
     * only on the UI thread after a full parse, and the past filter rebuilds its rows from it
     * without a new request.
     */
    List<com.jalrerex.noahmembers.models.BusService> busServiceList = new ArrayList<>();

    private static final String TAG = BusCoordinator.class.getSimpleName();
    /**
     * Preferences file that supplies the "lang" label and the "M_COLOR" theme colour read in
     * onCreate.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    TextView errorMessage;
    RelativeLayout errorContainer;

    BusServiceAdapter busServicesAdapter;
    private RecyclerView listsView;
    SharedPreferences sharedPreferences;
    StickyLayoutManager layoutManager;
    LinearLayoutManager llm;
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();
    /**
     * Toggled by the past filter menu item and passed to BusServiceItemGenerator.serviceList
     * whenever the adapter is rebuilt.
     */
    boolean isPast = false;
    Locale mylocale;
    /**
     * Request code handed to CheckPermission for the location permission request.
     */
    private static final int MULTIPLE_PERMISSIONS_LOCATION = 10231;
    /**
     * Stays 0 until the GPS dialog has been shown once; after that, buildAlertMessageNoGps closes
     * the screen instead of prompting again.
     */
    int messageShown=0;
    /**
     * checkPermission raises this only while it is 0, so the settings dialog is offered at most
     * once per activity instance.
     */
    int dialogShown=0;

    /**
     * Sets up locale, toolbar colour and view references only; loading is left to onResume so it
     * reruns whenever the screen comes back, for example from location settings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_coordinator);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sharedPreferences =
                getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The saved label picks the locale: exact match for the Hindi and Marathi names, substring
        // match for Telugu and Malayalam, and English for any other or missing value.
        String lang = sharedPreferences.getString("lang", "");
        if(lang.equals("हिंदी")){
            mylocale=new Locale("hi");
        }else if(lang.equals("मराठी")){
            mylocale=new Locale("mr");
        }else if(lang.contains("తెలుగు")){
            mylocale=new Locale("te");
        }else if(lang.contains("മലയാളം")){
            mylocale=new Locale("ml");
        }else{
            mylocale=new Locale("en");
        }
        // Both the activity's and the base context's resources are updated before setTitle, so the
        // title and later getString calls resolve in the chosen language.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        setTitle(getString(R.string.title_activity_bus_coordinator));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Color.parseColor throws IllegalArgumentException on a malformed stored colour; catching
        // it here keeps the default bars instead of crashing the screen.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            // StatusBar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
            }
            toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        }catch (Exception e){
            e.printStackTrace();
        }

        busId = 46;
        listsView = (RecyclerView) findViewById(R.id.list);
        errorContainer = (RelativeLayout) findViewById(R.id.error_container);
        errorMessage = (TextView) findViewById(R.id.error_message);

    }
    /**
     * Shown on the first call, the dialog cannot be dismissed by tapping outside; "Yes" opens
     * location settings, and returning triggers onResume and a fresh check. "No" goes back.
     * Because messageShown becomes 1, if GPS is still off on the next check the screen simply
     * closes.
     */
    private void buildAlertMessageNoGps() {
        if(messageShown==0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    this);
            builder.setMessage(
                    "Your GPS seems to be disabled, Please enable GPS to use this service?")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        @SuppressWarnings("unused") final DialogInterface dialog,
                                        @SuppressWarnings("unused") final int id) {
                                    startActivity(new Intent(
                                            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                                }
                            })
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog,
                                                    @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                    onBackPressed();
                                }
                            });
            final AlertDialog alert = builder.create();
            alert.show();
            messageShown = 1;
        }else{
            onBackPressed();
        }
    }

    /**
     * Resets the list, shows a fresh progress dialog, then asks LocationManager whether the GPS
     * provider is on; only then does getData run, otherwise the dialog is dismissed and the user
     * is prompted.
     */
    private void checkGPSAccess(){
        busServiceList.clear();
        // The list was emptied on the line above, so this block runs on every call.
        if (busServiceList.size() == 0) {
            Log.d("INSIDE Dictionary IF", "ll");
            MaterialDialog.Builder d = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            d.content(getString(R.string.loading_message));
            d.progress(true, 0);
            d.cancelable(true);
            d.progressIndeterminateStyle(true);
            d.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            // The old dialog is closed before the field is overwritten; otherwise it would stay on
            // screen with no reference left to dismiss it.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
            progress = d.show();
        }

        LocationManager lm = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        lm.getProviders(true);

        // Only the GPS provider counts; network location being on does not let loading continue.
        boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gpsEnabled) {
            progress.dismiss();
            buildAlertMessageNoGps();
        }else{
            getData();
        }

    }

    /**
     * Runtime permission checks exist from API 23, so newer devices go through checkPermission;
     * older ones were granted the permissions at install and go straight to the GPS check.
     */
    private void getAPIData(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && dialogShown < 2) {
            checkPermission();
        } else if (dialogShown < 2) {
            checkGPSAccess();
        }
    }

    /**
     * Asks CheckPermission to process both location permissions, then proceeds to the GPS check if
     * hasPermissions reports them granted. When not granted and dialogShown is still 0, a dialog
     * offering the app settings page or going back is shown only if perObj.isDNDOn() is true; the
     * counter is incremented whether or not that dialog appeared.
     */
    public  void checkPermission(){
        String [] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        CheckPermission perObj = new CheckPermission(BusCoordinator.this,MULTIPLE_PERMISSIONS_LOCATION);
        perObj.multiProcess(permissions);
        if(perObj.hasPermissions(BusCoordinator.this, permissions)){
            checkGPSAccess();
        }else{
            if(dialogShown == 0) {
                if(perObj.isDNDOn()){
                    AlertDialog alertDialog;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DialogInterface.OnClickListener settingsClick = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(BusCoordinator.this);
                            }
                        };

                        DialogInterface.OnClickListener cnlClick = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        };
                        alertDialog = new AlertDialog.Builder(BusCoordinator.this)
                                .setMessage(getString(R.string.grantAccessCameraAndStorage))
                                .setPositiveButton("Go to Settings", settingsClick)
                                .setNegativeButton("Cancel", cnlClick)
                                .create();
                        alertDialog.show();
                    }
                }
                dialogShown = dialogShown + 1;
            }
        }
    }

    /**
     * Dismisses the progress dialog, hides the list and shows the message in the error container,
     * on the UI thread.
     */
    private void showLoadError(final String message) {
        // Posted with runOnUiThread because the OkHttp callbacks call this from a background
        // thread; when called from the UI thread it runs immediately.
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
     * Sends an empty JSON body as a GET to "member/busService/busCoordinator". A null Call from
     * formSubmit is treated as a connectivity problem. Exceptions thrown while building the
     * request are handled synchronously in the outer catch.
     */
    public void getData(){
        final Activity activity = this;
        JSONObject data = new JSONObject();
        try {
            Call call = dbHelper.formSubmit(activity,"member/busService/busCoordinator",data,"GET");
            if(call!=null){
                // With nothing loaded yet, both the list and the error panel are hidden while the
                // request runs, leaving only the progress dialog visible.
                if (busServiceList.size() == 0) {
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                }
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure, timeout or cancellation lands here, on OkHttp's
                        // background thread.
                        call.cancel();
                        showLoadError("Please check your Internet Connection and try again.");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be consumed only once, so it is read into a string before
                        // closing and parsing.
                        String myResponse = response.body().string();
                        response.body().close();
                        try {
                            JSONObject res = new JSONObject(myResponse);
                            // String.matches tests the whole string as a regex, and "success" has
                            // no metacharacters, so status must be exactly "success"; "successful"
                            // would fall to the error branch.
                            if(res.getString("status").matches("success")){
                                JSONArray dataarray = res.getJSONArray("data");
                                final List<com.jalrerex.noahmembers.models.BusService> items = new ArrayList<>();
                                // An empty data array shows the "not available" message; the list
                                // is empty at this point because checkGPSAccess cleared it before
                                // the request.
                                if (dataarray.length() > 0) {
                                    for(int i=0;i<dataarray.length();i++){
                                        // org.json's getJSONObject throws JSONException for an
                                        // element that is not an object rather than returning
                                        // null, so such an element aborts the whole parse into the
                                        // generic error message.
                                        if (dataarray.getJSONObject(i) != null) {
                                            JSONObject object = dataarray.getJSONObject(i);
                                            com.jalrerex.noahmembers.models.BusService item = new com.jalrerex.noahmembers.models.BusService();
                                            // id and ministryId are required: getInt throws
                                            // JSONException if either is missing or not numeric,
                                            // and the whole response is then reported as an error.
                                            item.setId( object.getInt("id") );
                                            item.setMinistryId( object.getInt("ministryId") );

                                            //Optional Values
                                            if (object.has("eventId") && !object.isNull("eventId")) item.setEventId( object.getInt("eventId") );
                                            // Optional fields follow one rule: strings are set
                                            // only when present, non-null and non-empty, numbers
                                            // only when present and non-null; otherwise the setter
                                            // is skipped and the model keeps its own default.
                                            if(object.has("registrationNumber") && !object.isNull("registrationNumber") && !object.getString("registrationNumber").equals("")) {
                                                item.setRegistrationNumber(object.getString("registrationNumber"));
                                            }
                                            if (object.has("busCoordinator") && !object.isNull("busCoordinator")) item.setBusCordinator(object.getInt("busCoordinator"));
                                            if(object.has("mobileNumber") && !object.isNull("mobileNumber") && !object.getString("mobileNumber").equals("")) {
                                                item.setMobileNumber(object.getString("mobileNumber"));
                                            }

                                            if(object.has("startTime") && !object.isNull("startTime") && !object.getString("startTime").equals("")) {
                                                item.setStartTime(object.getString("startTime"));
                                            }

                                            if (object.has("totalSeats") && !object.isNull("totalSeats")) item.setTotalSeats(object.getInt("totalSeats"));
                                            if (object.has("busType") && !object.isNull("busType")) item.setBusType(object.getInt("busType"));
                                            if(object.has("name") && !object.isNull("name") && !object.getString("name").equals("")) {
                                                item.setName(object.getString("name"));
                                            }
                                            if (object.has("status") && !object.isNull("status")) item.setStatus(object.getInt("status"));
                                            if (object.has("createdBy") && !object.isNull("createdBy")) item.setCreatedBy(object.getInt("createdBy"));
                                            if(object.has("created") && !object.isNull("created") && !object.getString("created").equals("")) {
                                                item.setCreatedOn(object.getString("created"));
                                            }
                                            if (object.has("updatedBy") && !object.isNull("updatedBy")) item.setUpdatedBy(object.getInt("updatedBy"));
                                            if(object.has("updated") && !object.isNull("updated") && !object.getString("updated").equals("")) {
                                                item.setUpdatedOn(object.getString("updated"));
                                            }
                                            if (object.has("archived") && !object.isNull("archived")) item.setArchived(object.getInt("archived"));
                                            if(object.has("archivedOn") && !object.isNull("archivedOn") && !object.getString("archivedOn").equals("")) {
                                                item.setArchivedOn(object.getString("archivedOn"));
                                            }

                                            if(object.has("busTypeValue") && !object.isNull("busTypeValue") && !object.getString("busTypeValue").equals("")) {
                                                item.setBusTypeValue(object.getString("busTypeValue"));
                                            }
                                            if(object.has("statusTypeValue") && !object.isNull("statusTypeValue") && !object.getString("statusTypeValue").equals("")) {
                                                item.setStatusTypeValue(object.getString("statusTypeValue"));
                                            }

                                            // Parsed in its own try so a malformed eventInfo loses
                                            // only the event date and name, not the item. Each
                                            // entry overwrites the previous one, so with entries
                                            // named "A" then "B" the item ends with event name
                                            // "B".
                                            if (object.has("eventInfo") && !object.isNull("eventInfo")) {
                                                //EventInfo
                                                try {
                                                    JSONArray eventInfo = object.getJSONArray("eventInfo");
                                                    if(eventInfo.length()>0){
                                                        for (int j=0; j<eventInfo.length();j++) {
                                                            if (eventInfo.getJSONObject(j) != null) {
                                                                JSONObject eve = eventInfo.getJSONObject(j);
                                                                if(eve.has("eventValue") && !eve.isNull("eventValue") && !eve.getString("eventValue").equals("")) {
                                                                    item.setEventDate(eve.getString("eventValue"));
                                                                }
                                                                if(eve.has("name") && !eve.isNull("name") && !eve.getString("name").equals("")) {
                                                                    item.setEventName(eve.getString("name"));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                            items.add(item);
                                        }
                                    }
                                    Log.d(TAG, "list:"+gson.toJson(items));
                                    // Views and busServiceList may only be touched on the UI
                                    // thread; the list is replaced wholesale, and a new adapter
                                    // and sticky layout manager are built rather than notifying
                                    // the old ones.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                            busServiceList.clear();
                                            busServiceList.addAll(items);
                                            listsView.setVisibility(View.VISIBLE);
                                            errorContainer.setVisibility(View.GONE);
                                            // BusServiceItemGenerator.serviceList builds the
                                            // adapter's rows from the loaded list and the current
                                            // isPast flag.
                                            busServicesAdapter = new BusServiceAdapter(BusCoordinator.this, BusServiceItemGenerator.serviceList(busServiceList,isPast));
                                            layoutManager = new TopSnappedStickyLayoutManager(BusCoordinator.this, busServicesAdapter);
                                            // The sticky layout manager is given the adapter so it
                                            // can find header rows, and headers are drawn raised
                                            // above the list.
                                            layoutManager.elevateHeaders(true);
                                            listsView.setLayoutManager(layoutManager);
                                            listsView.setAdapter(busServicesAdapter);
                                            listsView.setNestedScrollingEnabled(false);
                                        }
                                    });
                                } else {
                                    if (busServiceList.size() == 0) {
                                        showLoadError(getString(R.string.bus_service_not_available_message));
                                    }
                                }
                            } else {
                                // A reply with any status other than exactly "success" shows the
                                // generic error, leaving the list hidden.
                                showLoadError("Something went wrong! Please exit the app and try again");
                            }
                        } catch (JSONException e) {
                            // Covers malformed JSON, a missing "status" or "data" key, and a
                            // missing or non-numeric required id field.
                            showLoadError("Something went wrong! Please exit the app and try again");
                            e.printStackTrace();
                        }
                    }
                });
            }else{
                showLoadError("Please check your Internet Connection and try again.");
            }
        } catch (Exception e) {
            // This catch runs on the UI thread within getData, so the views are updated directly
            // instead of through showLoadError.
            progress.dismiss();
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            errorMessage.setText("Something went wrong! Please exit the app and try again");
            e.printStackTrace();
        }
    }

    /**
     * Every resume restarts the permission, GPS and load sequence, including returns from settings
     * or from BusCoordinatorStopsHome, so the list is always refetched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAPIData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.coordinator_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The past filter flips its checked state and isPast, then rebuilds the adapter from the
     * cached busServiceList without a network call. Handling then falls through to the superclass
     * instead of returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.btn_past_filter) {
            if(!item.isChecked()) {
                isPast = true;
                item.setChecked(true);
            } else {
                isPast = false;
                item.setChecked(false);
            }
            busServicesAdapter = new BusServiceAdapter(BusCoordinator.this, BusServiceItemGenerator.serviceList(busServiceList,isPast));
            layoutManager = new TopSnappedStickyLayoutManager(BusCoordinator.this, busServicesAdapter);
            layoutManager.elevateHeaders(true);
            listsView.setLayoutManager(layoutManager);
            listsView.setAdapter(busServicesAdapter);
        }

        // The toolbar's up arrow acts as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by BusServiceAdapter when a service is tapped; passes its id, status and registration
     * number to BusCoordinatorStopsHome as "busId", "status" and "busRegNo".
     */
    @Override
    public void openDetails(int id, int status, String registrationNo) {
        Intent serviceDetailsIntent = new Intent(BusCoordinator.this, BusCoordinatorStopsHome.class);
        serviceDetailsIntent.putExtra("busId",id);
        serviceDetailsIntent.putExtra("status",status);
        serviceDetailsIntent.putExtra("busRegNo",registrationNo);
        startActivity(serviceDetailsIntent);
    }

    /**
     * Required by ServiceConnection; this and the three callbacks below have empty bodies, so
     * connection events change nothing on this screen.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onBindingDied(ComponentName name) {

    }

    @Override
    public void onNullBinding(ComponentName name) {

    }
}
