/*
 * A foreground service that reports a bus's position to the server every five seconds. onCreate
 * gets the LocationManager, obtains a first fix when permission allows, and schedules a timer
 * whose task runs at once and then every 5000 ms. Each tick refreshes the last known location and
 * calls updateLocation, which posts lat, lon and busId through ZDBHelper and redraws the ongoing
 * notification. A GPS listener overwrites latitude and longitude between ticks. onStartCommand
 * stores busId and puts up the foreground notification with a "Stop Service" action that
 * broadcasts to ActionReceiver. latitude, longitude, currentLocation, busId and errorCount are
 * shared by the timer thread, the main-thread listener and OkHttp's callback thread.
 */
package com.jalrerex.noahmembers.receiver;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.ui.BusCoordinatorStopsHome;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONObject;

public class BusLocation extends Service {

    static final String TAG = BusLocation.class.getSimpleName();

    /**
     * Drives the periodic upload, created in onCreate and cancelled in onDestroy.
     */
    Timer timer;

    /**
     * Latest fix from getLastKnownLocation, or null when no provider has one or permission is
     * missing.
     */
    Location currentLocation;

    BusServiceInterface busServiceInterface = new BusServiceInterface();

    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * 0 until onStartCommand supplies it, so ticks that run before the first start command post
     * busId 0.
     */
    int busId = 0;

    /**
     * Counted up on a network failure or a non-"success" reply, and never reset.
     */
    int errorCount = 0;

    boolean isRunning = true;

    /**
     * 0 means no fix yet, and updateLocation treats it as such. Once the GPS listener or
     * getLastKnownLocation sets these, they keep the last value.
     */
    double latitude = 0;
    double longitude = 0;

    LocationManager locationManager;

    private UpdateDurationTask durationTask;

    private static final int MULTIPLE_PERMISSIONS_LOCATION = 10231;

    /**
     * Number of updates sent since creation, shown in the notification title.
     */
    int index = 0;

    /////////notification
    static final int NOTIFICATION_ID = 1;
    /**
     * Used both for the channel registered on Android O and later and for every notification this
     * service builds.
     */
    String CHANNEL_ID = "bus_location_service";

    ///////Gson
    Gson gson = new Gson();

    @Override
    public IBinder onBind(Intent intent) {
        return busServiceInterface;
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // On Android M and later, checkPermission reads a location only if both location
        // permissions are granted. Older versions grant them at install time, so a fix is read
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            currentLocation = getLastKnownLocation();
            updateLocation();
        }
        timer = new Timer();
        durationTask = new UpdateDurationTask();
        // A delay of 0 runs the first update immediately, and a period of 5000 ms repeats it every
        // five seconds.
        timer.schedule(durationTask, 0, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            durationTask.cancel();
            timer.cancel();
            // The catch also absorbs a failure from any of these three steps, so onDestroy always
            // completes.
            locationManager.removeUpdates(locationListenerGPS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, so busId then keeps its earlier value instead
        // of dropping to 0.
        busId = intent != null ? intent.getIntExtra("busId", 0) : busId;

        // Creating a channel that already exists has no effect, so this can run on every start
        // command.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Bus Service", NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        try {
            Intent notificationIntent = new Intent(this, BusCoordinatorStopsHome.class);
            notificationIntent.putExtra("busId", busId);
            notificationIntent.putExtra("status", 1);


            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with request
            // code 1, so a tap always carries the newest busId.
            PendingIntent pi = PendingIntent.getActivity(this, 1,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent broadcastIntent = new Intent(this, ActionReceiver.class);
            broadcastIntent.putExtra("action", "stopService");
            broadcastIntent.putExtra("busId", busId);
            broadcastIntent.putExtra("status", 1);
            PendingIntent pintent = PendingIntent.getBroadcast( this, 1, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("Updating Bus Location")
                    .setContentText("Updating...")
                    .setSmallIcon(R.drawable.ic_stat_noah_push)
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setContentIntent(pi)
                    .addAction(R.drawable.ic_delete_black_24dp, "Stop Service", pintent)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .build();
            // Id 1 equals NOTIFICATION_ID, so each later notify in testNotification replaces this
            // foreground notification instead of adding a second one.
            startForeground(1, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "busId:1:" + busId);
        // 1 is the value of Service.START_STICKY, which makes the system restart the service after
        // its process is killed.
        return 1;
    }

    /**
     * Rebuilds the ongoing notification with the update count and the current coordinates. It
     * posts under NOTIFICATION_ID, so it overwrites the foreground notification in place.
     */
    private void testNotification() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Bus Service", NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent notificationIntent = new Intent(this, BusCoordinatorStopsHome.class);
        notificationIntent.putExtra("busId", busId);
        notificationIntent.putExtra("status", 1);


        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pi = PendingIntent.getActivity(this, NOTIFICATION_ID,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent broadcastIntent = new Intent(this, ActionReceiver.class);
        broadcastIntent.putExtra("action", "stopService");
        broadcastIntent.putExtra("busId", busId);
        broadcastIntent.putExtra("status", 1);
        PendingIntent pintent = PendingIntent.getBroadcast( this, 1, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Updating Bus Location => " + index)
                .setContentText("Updating... " + latitude + " |||| " + longitude)
                .setSmallIcon(R.drawable.ic_stat_noah_push)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setContentIntent(pi)
                .addAction(R.drawable.ic_delete_black_24dp, "Stop Service", pintent)
                .setAutoCancel(false)
                .setOngoing(true)
                .build();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Sends one position report when a position is known. The request is queued on OkHttp and not
     * awaited; its callback only adjusts errorCount.
     */
    private void updateLocation() {
        Log.d(TAG, "UPDATE LOCATION CALL");
        Log.d(TAG, "busId:" + busId);
        try {
            final JSONObject jsonObject = new JSONObject();
            // Sends when both coordinates are nonzero or a last known fix exists. For example,
            // latitude 0, longitude 5 and currentLocation null skips this tick without counting
            // it.
            if ((latitude != 0 && longitude != 0) || currentLocation != null) {
                index++;
                // Only when both coordinates are still 0 are they filled from currentLocation,
                // which the outer check guarantees is non-null here.
                if (latitude == 0 && longitude == 0 ) { //initially
                    latitude =  currentLocation.getLatitude();
                    longitude =  currentLocation.getLongitude();
                }
                jsonObject.put("lat", latitude);
                jsonObject.put("lon", longitude);
                jsonObject.put("busId", busId);
                Log.d(TAG, gson.toJson(jsonObject));
                testNotification();
                // The JSON body goes as a POST to the member bus service endpoint; a null call
                // means no request was built and nothing is sent.
                Call call = dbHelper.formSubmit(this, "member/busService/updateLocation", jsonObject, "POST");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            errorCount += 1;

                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                String serverResponse = response.body().string();
                                response.body().close();
                                Log.d(TAG, serverResponse);
                                final JSONObject serverObject = new JSONObject(serverResponse);
                                String status = serverObject.getString("status");
                                // matches tests the whole string, so only a status exactly equal
                                // to "success" avoids counting an error.
                                if (status.matches("success")) {
                                } else {
                                    errorCount += 1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    LocationListener locationListenerGPS = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            String msg = "New Latitude: " + latitude + " New Longitude: " + longitude;
            Log.d(TAG, msg);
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
     * Binder handed to clients by onBind.
     */
    public class BusServiceInterface extends Binder {
        void StartListenLocation(Location location) {

        }
    }

    private class UpdateDurationTask extends TimerTask {
        @Override
        public void run() {
                // Runs on the Timer's background thread, so the shared fields are written from
                // there as well as from the main thread.
                currentLocation = getLastKnownLocation();
                updateLocation();
        }
    }

    @SuppressWarnings("MissingPermission")
    private Location getLastKnownLocation() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // If neither the fine nor the coarse permission is granted, the method returns null
            // before anything else, and no GPS listener is registered.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Accuracy is a radius in metres, so the smaller value wins. For example, a 12 m
            // network fix replaces a 30 m GPS fix.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        try {
            // When no provider has a fix, bestLocation is null, so this throws and is caught, and
            // the coordinates keep their previous values.
            latitude = bestLocation.getLatitude();
            longitude = bestLocation.getLongitude();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Also called from the timer thread, which has no looper of its own
        try {
            // Requests GPS updates at most every 1000 ms and only after at least 1 m of movement.
            // This runs on every call, including each timer tick.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListenerGPS, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return bestLocation;
    }

    public void checkPermission() {
        // Both permissions are requested; either one alone lets getLastKnownLocation proceed.
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        CheckPermission checkPermissionUtil = new CheckPermission(this, MULTIPLE_PERMISSIONS_LOCATION);
        checkPermissionUtil.multiProcess(permissions);
        // If permission is not yet granted, no first update is sent here, and the timer's first
        // run tries again.
        if (checkPermissionUtil.hasPermissions(this, permissions)) {
            currentLocation = getLastKnownLocation();
            updateLocation();
        }
    }
}
