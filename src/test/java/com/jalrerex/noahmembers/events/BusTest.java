/*
 * Runs the bus feature against the test server, with signIn switching between a coordinator number
 * (5550100001) and a rider number (5550100003). Rider tests go from the bus list to the stops and
 * the tracking map, and then to the boarding page once the coordinator records attendance. Other
 * tests cover offline, refused and restored list loads and how long the stops screen keeps its
 * location listener. Coordinator tests reach bus 1's stops through coordinatorStops to start and
 * end trips, run the BusLocation service, board riders by code and drive the menu dialogs with
 * answer. gps() sets one GPS fix that later assertions compare against.
 */
package com.jalrerex.noahmembers.events;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.receiver.BusLocation;
import com.jalrerex.noahmembers.ui.BusCoordinator;
import com.jalrerex.noahmembers.ui.BusCoordinatorStopsHome;
import com.jalrerex.noahmembers.ui.BusService;
import com.jalrerex.noahmembers.ui.BusServiceHomeNew;
import com.jalrerex.noahmembers.ui.BusStopHome;
import com.jalrerex.noahmembers.ui.BusStopHomeNew;
import com.jalrerex.noahmembers.ui.SponsorersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Track the church bus I ride, and run a bus trip as coordinator. */
@RunWith(RobolectricTestRunner.class)
public class BusTest extends Backed {

    /** The device: location granted (Home asks before opening the bus tiles), GPS on, a fix near the first stop. */
    @Before
    public void gps() {
        // Home never opens in these tests, so the permissions it would ask for are granted here
        // before any screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5601);
        fix.setLongitude(73.8091);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // This fix (18.5601, 73.8091) becomes the device location: it reappears as saddr in the
        // directions URL and as the lat/lon that BusLocation must post.
        shadowOf(lm).simulateLocation(fix);
    }

    /** The stand-in's record of bus 1 as the signed-in member gets it. */
    private static JsonObject bus() {
        // This reads as whichever member is signed in and takes element 0 of the list.
        return TestBackend.call("GET", "member/busService").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** A map as the Maps SDK hands it to the screen (no map renders on this host). */
    private static GoogleMap map() {
        // The proxy answers every delegate call by return type: false for boolean, 0f for float, 0
        // for int and null otherwise, so the screen's map calls return defaults instead of
        // failing.
        return new GoogleMap((IGoogleMapDelegate) java.lang.reflect.Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false
                        : m.getReturnType() == float.class ? (Object) 0f : m.getReturnType() == int.class ? (Object) 0 : null));
    }

    @Test
    public void riderFollowsTheStartedBusToItsStopThenSeesTheBoardingPage() {
        signIn("5550100001");
        // Signed in as the coordinator, the test marks the bus started and gives it a position
        // before switching to the rider, so the rider's screens find a running bus.
        TestBackend.call("POST", "member/busService/updateStatus", "busId", "1", "status", "1");
        TestBackend.call("POST", "member/busService/updateLocation", "busId", "1", "lat", "18.5570", "lon", "73.8150");
        signIn("5550100003");
        homeSync();

        ActivityController<BusServiceHomeNew> buses = open(BusServiceHomeNew.class, new Intent());
        RecyclerView list = buses.get().findViewById(R.id.list);
        // The rider's list must hold exactly one row, bus 1.
        TestBackend.waitFor(() -> count(list) == 1 && shows(list, "Bus 1 (North)"));
        assertTrue(shows(list, "Annual convention"));
        press(Screens.row(list, 0));
        // next() removes the Intent it returns, so each one is taken once and then passed to open.
        Intent stopsIntent = next();
        assertEquals(BusStopHomeNew.class.getName(), stopsIntent.getComponent().getClassName());

        ActivityController<BusStopHomeNew> stops = open(BusStopHomeNew.class, stopsIntent);
        RecyclerView route = stops.get().findViewById(R.id.dashboard_list);
        TestBackend.waitFor(() -> count(route) == 3 && shows(route, "Aundh stop"));
        press(Screens.row(route, 0));
        Intent mapIntent = next();
        assertEquals(BusService.class.getName(), mapIntent.getComponent().getClassName());

        ActivityController<BusService> tracking = open(BusService.class, mapIntent);
        BusService screen = tracking.get();
        // onMapReady is called by hand with the proxy map, since nothing here delivers a real map.
        screen.onMapReady(map());
        TestBackend.waitFor(() -> screen.findViewById(R.id.bus_info).getVisibility() == View.VISIBLE);
        assertEquals("MH12 AB 1234", text(screen, R.id.bus_number));
        assertEquals("Daniel Joseph", text(screen, R.id.coordinator_name));
        assertEquals("OTP: 400001", text(screen, R.id.otp_text));
        press(screen.findViewById(R.id.open_google_map_direction));
        // saddr must be the fix set in gps().
        assertEquals("http://maps.google.com/maps?saddr=18.5601,73.8091&daddr=18.559,73.8077", next().getDataString());

        // The coordinator takes the rider's code: the rider's bus list now opens the boarding page.
        signIn("5550100001");
        // The attendance is posted while signed in as the coordinator, and the rider is signed in
        // again before the screens reopen.
        TestBackend.call("POST", "staff/busService/attendance", "busId", "1", "memberId", "3");
        signIn("5550100003");
        // The earlier screens are destroyed in the reverse of the order they opened before the
        // list opens again.
        tracking.pause().stop().destroy();
        stops.pause().stop().destroy();
        buses.pause().stop().destroy();
        ActivityController<BusServiceHomeNew> again = open(BusServiceHomeNew.class, new Intent());
        // Once the rider is on board, the list finishes itself and starts SponsorersActivity
        // instead of showing buses.
        TestBackend.waitFor(() -> again.get().isFinishing());
        Intent boarded = next();
        assertEquals(SponsorersActivity.class.getName(), boarded.getComponent().getClassName());
        ActivityController<SponsorersActivity> page = open(SponsorersActivity.class, boarded);
        TestBackend.waitFor(() -> text(page.get(), R.id.trip_text).contains("Annual convention"));
        // The boarding page shows the same code as the map's OTP line, without the "OTP: " prefix.
        assertEquals("400001", text(page.get(), R.id.otp_text));
        page.pause().stop().destroy();
        again.pause().stop().destroy();
    }

    @Test
    public void offlineTheBusListSaysToCheckTheConnection() {
        signIn("5550100003");
        // A null active network is how the offline state is set up for this test.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<BusServiceHomeNew> buses = open(BusServiceHomeNew.class, new Intent());
        // This is asserted without waiting, so the offline message must already show when open
        // returns.
        assertEquals(View.VISIBLE, buses.get().findViewById(R.id.error_container).getVisibility());
        assertEquals("Please check your Internet Connection and try again.", text(buses.get(), R.id.error_message));
        buses.pause().stop().destroy();
    }

    /** The bus list shows this message in place of the list, with no loading dialog left turning. */
    private void busListSays(String message) {
        ActivityController<BusServiceHomeNew> buses = open(BusServiceHomeNew.class, new Intent());
        TestBackend.waitFor(() -> message.equals(text(buses.get(), R.id.error_message)));
        // Every dialog shown so far must be closed, so a loading dialog opened for the request has
        // to be dismissed on failure as well.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        buses.pause().stop().destroy();
    }

    @Test
    public void theBusListSaysWhyItDidNotLoad() {
        signIn("5550100003");
        // The session ends meanwhile, so the stand-in refuses the list.
        TestBackend.call("POST", "member/logout");
        busListSays("Something went wrong! Please exit the app and try again");
        // The server cannot be reached.
        server.stop();
        busListSays("Please check your Internet Connection and try again.");
    }

    @Test
    public void theBusListLoadsWhenIComeBackOnline() {
        signIn("5550100003");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The real network info is saved so it can be put back below.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<BusServiceHomeNew> buses = open(BusServiceHomeNew.class, new Intent());
        assertEquals("Please check your Internet Connection and try again.", text(buses.get(), R.id.error_message));
        // I switch to Settings, turn the network on and come back.
        buses.pause().stop();
        shadowOf(cm).setActiveNetworkInfo(online);
        buses.restart().start().resume();
        TestBackend.waitFor(() -> shows(buses.get().findViewById(R.id.list), "Bus 1 (North)"));
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        buses.pause().stop().destroy();
    }

    @Test
    public void theStopsScreenFollowsTheDevicesLocationWhileOpen() {
        signIn("5550100003");
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        ActivityController<BusStopHome> stops = open(BusStopHome.class, new Intent().putExtra("busId", 1));
        TestBackend.waitFor(() -> shows(stops.get().findViewById(R.id.dashboard_list), "Aundh stop"));
        // One listener while the screen is open and none after destroy, so the screen removes the
        // listener it registered.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        stops.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    /** The coordinator's stops screen for bus 1, reached from the coordinator's bus list, its stops loaded. */
    private ActivityController<BusCoordinatorStopsHome> coordinatorStops() {
        signIn("5550100001");
        com.jalrerex.noahmembers.helpers.Database.initiate(app); // as Home does before its tiles open
        ActivityController<BusCoordinator> buses = open(BusCoordinator.class, new Intent());
        RecyclerView list = buses.get().findViewById(R.id.list);
        // The coordinator's list holds two rows, and row 1 is pressed; the later checks on bus 1
        // rely on it leading to bus 1's stops.
        TestBackend.waitFor(() -> count(list) == 2 && shows(list, "Bus 1 (North)"));
        press(Screens.row(list, 1));
        Intent intent = next();
        // The list is destroyed only after its Intent has been taken, and before the stops screen
        // opens.
        buses.pause().stop().destroy();
        assertEquals(BusCoordinatorStopsHome.class.getName(), intent.getComponent().getClassName());
        ActivityController<BusCoordinatorStopsHome> c = open(BusCoordinatorStopsHome.class, intent);
        TestBackend.waitFor(() -> count(c.get().findViewById(R.id.dashboard_list)) == 3);
        return c;
    }

    /** Types into the field of the dialog shown last and taps its positive button. */
    private static void answer(int field, String value) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(field)).setText(value);
        // Both dialog kinds are handled: a MaterialDialog through its POSITIVE action button, an
        // AppCompat AlertDialog through BUTTON_POSITIVE.
        if (d instanceof MaterialDialog) press(((MaterialDialog) d).getActionButton(DialogAction.POSITIVE));
        else press(((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Idling runs the click message and whatever it posts to the main looper.
        idle();
    }

    /** Waits for a toast with this text. */
    private static void toast(String s) {
        // The toast follows the server's reply, so the test polls for it.
        TestBackend.waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void coordinatorRunsATripWithLiveLocationStopsAndBoarding() {
        ActivityController<BusCoordinatorStopsHome> c = coordinatorStops();
        BusCoordinatorStopsHome stops = c.get();
        assertEquals(View.VISIBLE, stops.findViewById(R.id.start_bus_service).getVisibility());
        press(stops.findViewById(R.id.start_bus_service));
        // Starting the trip swaps the start button for the end button, and the server must then
        // hold status 1.
        TestBackend.waitFor(() -> stops.findViewById(R.id.end_bus_service).getVisibility() == View.VISIBLE);
        assertEquals(1, bus().get("status").getAsInt());

        // The location service the screen started posts the device's fix for the bus.
        Intent started = shadowOf(app).getNextStartedService();
        // The service is built from the same Intent the screen passed to startService and is
        // driven by hand with create and startCommand.
        assertEquals(BusLocation.class.getName(), started.getComponent().getClassName());
        ServiceController<BusLocation> service = Robolectric.buildService(BusLocation.class, started).create().startCommand(0, 1);
        // await idles the main looper for up to 15 seconds while the service posts its position;
        // the bus must end up at exactly the fix from gps().
        await(() -> bus().get("lat").getAsDouble() == 18.5601 && bus().get("lon").getAsDouble() == 73.8091, 15);

        // Arrived at the first stop.
        RecyclerView route = stops.findViewById(R.id.dashboard_list);
        TestBackend.waitFor(() -> count(route) == 3);
        // The arrived button inside row 0 is pressed, not the row itself.
        press(Screens.row(route, 0).findViewById(R.id.arrived));
        // Stop 0's status on the server must become 1 before the row shows its reached mark.
        TestBackend.waitFor(() -> TestBackend.call("GET", "member/busServiceRoute", "busId", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsInt() == 1);
        TestBackend.waitFor(() -> Screens.row(route, 0).findViewById(R.id.stop_reached).getVisibility() == View.VISIBLE);

        // A rider's code (shown on the rider's map) boards the rider once the coordinator checks the name.
        press(stops.findViewById(R.id.enter_bus_service_otp));
        // 400001 is the rider's code shown earlier on the map; a dialog with the rider's name
        // follows, and its positive action boards the rider.
        answer(R.id.member_otp, "400001");
        TestBackend.waitFor(() -> dialogShows("John Mathew"));
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        toast(stops.getString(R.string.otp_accepted_message));

        // The notification's Stop action stops the location service from the stops screen.
        Notification n = shadowOf((NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(1);
        // The notification with id 1 must carry Stop Service as its first action.
        assertEquals("Stop Service", n.actions[0].title.toString());
        try {
            // Sending the action's PendingIntent starts the stops screen with action=stopService,
            // and that screen stops the service.
            n.actions[0].actionIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        idle();
        Intent stopIntent = next();
        assertEquals("stopService", stopIntent.getStringExtra("action"));
        ActivityController<BusCoordinatorStopsHome> stopped = open(BusCoordinatorStopsHome.class, stopIntent);
        // Opening the stops screen with that extra must stop BusLocation.
        assertEquals(BusLocation.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The built service is destroyed by hand so the test can check that it removes its
        // location listener.
        service.destroy();
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Listener classes are matched by name prefix, so nested and anonymous classes of
        // BusLocation count too.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().stream().noneMatch(l -> l.getClass().getName().startsWith(BusLocation.class.getName())));
        stopped.pause().stop().destroy();

        // End of the trip at the last stop.
        press(stops.findViewById(R.id.end_bus_service));
        // The end dialog's positive action confirms the end of the trip, and the screen then
        // finishes.
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(stops::isFinishing);
        JsonObject ended = bus();
        // Status 3 with busStopId 3 shows that the trip ended at the last of the three stops.
        assertEquals(3, ended.get("status").getAsInt());
        assertEquals(3, ended.get("busStopId").getAsInt());
        c.pause().stop().destroy();
        signIn("5550100003");
        // isOnboard 1 for the rider confirms the boarding done earlier by code.
        assertEquals(1, TestBackend.call("GET", "member/getBusLocation", "busId", "1").getAsJsonObject("data").get("isOnboard").getAsInt());
    }

    @Test
    public void coordinatorsToolsRefuseWrongCodesAndNumbers() {
        signIn("5550100001");
        // The bus is already running when the screen opens, so the code entry must show without
        // pressing start.
        TestBackend.call("POST", "member/busService/updateStatus", "busId", "1", "status", "1");
        ActivityController<BusCoordinatorStopsHome> c = coordinatorStops();
        BusCoordinatorStopsHome stops = c.get();
        TestBackend.waitFor(() -> stops.findViewById(R.id.enter_bus_service_otp).getVisibility() == View.VISIBLE);

        // A code that belongs to no member is refused; nobody boards.
        press(stops.findViewById(R.id.enter_bus_service_otp));
        // No member holds this code; the refusal toast is the only effect checked.
        answer(R.id.member_otp, "999999");
        toast("The code does not match any member");

        // The boarding code goes by SMS only to a member's number.
        shadowOf(stops).clickMenuItem(R.id.action_generate_otp);
        // An unknown number gets a refusal toast, and a member's number gets the success toast.
        answer(R.id.phoneNumber, "5550199999");
        toast("No member has this number");
        shadowOf(stops).clickMenuItem(R.id.action_generate_otp);
        answer(R.id.phoneNumber, "5550100003");
        toast(stops.getString(R.string.sending_otp_successfully));

        shadowOf(stops).clickMenuItem(R.id.action_update_bus_no);
        answer(R.id.update_caption, "MH12 XY 9999");
        toast(stops.getString(R.string.bus_no_updated_successfully_message));
        // The new registration number is checked on the server, not only through the toast.
        assertEquals("MH12 XY 9999", bus().get("registrationNumber").getAsString());

        // Reset takes the passcode: a wrong one changes nothing, the right one clears the trip.
        shadowOf(stops).clickMenuItem(R.id.action_settings);
        answer(R.id.update_caption, "1234");
        toast(stops.getString(R.string.enter_correct_passcode_message));
        // A wrong passcode leaves the bus at status 1.
        assertEquals(1, bus().get("status").getAsInt());
        shadowOf(stops).clickMenuItem(R.id.action_settings);
        // The accepted passcode clears the trip: status drops to 0 and the start button shows
        // again.
        answer(R.id.update_caption, "RESET_PASSCODE_PLACEHOLDER");
        toast("Service Cleared");
        assertEquals(0, bus().get("status").getAsInt());
        TestBackend.waitFor(() -> stops.findViewById(R.id.start_bus_service).getVisibility() == View.VISIBLE);
        // The screen opened on a running trip; after the reset its start button starts the trip again.
        press(stops.findViewById(R.id.start_bus_service));
        TestBackend.waitFor(() -> stops.findViewById(R.id.end_bus_service).getVisibility() == View.VISIBLE);
        assertEquals(1, bus().get("status").getAsInt());
        c.pause().stop().destroy();
    }
}
