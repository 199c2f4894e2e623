package com.jalrerex.noahmembers.events;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.BusService;
import com.jalrerex.noahmembers.ui.BusServiceHomeNew;
import com.jalrerex.noahmembers.ui.BusStopHomeNew;
import com.jalrerex.noahmembers.ui.SponsorersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 67 (track the church bus I ride) and 68 (run a bus trip as coordinator). */
@RunWith(RobolectricTestRunner.class)
public class BusTest extends Backed {

    /** The device: location granted (Home asks before opening the bus tiles), GPS on, a fix near the first stop. */
    @Before
    public void gps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5601);
        fix.setLongitude(73.8091);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** The stand-in's record of bus 1 as the signed-in member gets it. */
    private static JsonObject bus() {
        return TestBackend.call("GET", "member/busService").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** A map as the Maps SDK hands it to the screen (no map renders on this host). */
    private static GoogleMap map() {
        return new GoogleMap((IGoogleMapDelegate) java.lang.reflect.Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false
                        : m.getReturnType() == float.class ? (Object) 0f : m.getReturnType() == int.class ? (Object) 0 : null));
    }

    /** Opens the screen while the stand-in holds its answers, as a device's network answers after the first frame. */
    private <T extends android.app.Activity> ActivityController<T> held(Class<T> cls, Intent intent) {
        server.hold();
        try {
            return open(cls, intent);
        } finally {
            server.release();
        }
    }

    @Test
    public void riderFollowsTheStartedBusToItsStopThenSeesTheBoardingPage() {
        signIn("5550100001");
        TestBackend.call("POST", "member/busService/updateStatus", "busId", "1", "status", "1");
        TestBackend.call("POST", "member/busService/updateLocation", "busId", "1", "lat", "18.5570", "lon", "73.8150");
        signIn("5550100003");
        homeSync();

        ActivityController<BusServiceHomeNew> buses = held(BusServiceHomeNew.class, new Intent());
        RecyclerView list = buses.get().findViewById(R.id.list);
        TestBackend.waitFor(() -> count(list) == 1 && shows(list, "Bus 1 (North)"));
        assertTrue(shows(list, "Annual convention"));
        item(list, 0).performClick();
        Intent stopsIntent = next();
        assertEquals(BusStopHomeNew.class.getName(), stopsIntent.getComponent().getClassName());

        ActivityController<BusStopHomeNew> stops = open(BusStopHomeNew.class, stopsIntent);
        RecyclerView route = stops.get().findViewById(R.id.dashboard_list);
        TestBackend.waitFor(() -> count(route) == 3 && shows(route, "Aundh stop"));
        item(route, 0).performClick();
        Intent mapIntent = next();
        assertEquals(BusService.class.getName(), mapIntent.getComponent().getClassName());

        ActivityController<BusService> tracking = open(BusService.class, mapIntent);
        BusService screen = tracking.get();
        screen.onMapReady(map());
        TestBackend.waitFor(() -> screen.findViewById(R.id.bus_info).getVisibility() == View.VISIBLE);
        assertEquals("MH12 AB 1234", text(screen, R.id.bus_number));
        assertEquals("Daniel Joseph", text(screen, R.id.coordinator_name));
        assertEquals("OTP: 400001", text(screen, R.id.otp_text));
        screen.findViewById(R.id.open_google_map_direction).performClick();
        assertEquals("http://maps.google.com/maps?saddr=18.5601,73.8091&daddr=18.559,73.8077", next().getDataString());

        // The coordinator takes the rider's code: the rider's bus list now opens the boarding page.
        signIn("5550100001");
        TestBackend.call("POST", "staff/busService/attendance", "busId", "1", "memberId", "3");
        signIn("5550100003");
        tracking.pause().stop().destroy();
        stops.pause().stop().destroy();
        buses.pause().stop().destroy();
        ActivityController<BusServiceHomeNew> again = held(BusServiceHomeNew.class, new Intent());
        TestBackend.waitFor(() -> again.get().isFinishing());
        Intent boarded = next();
        assertEquals(SponsorersActivity.class.getName(), boarded.getComponent().getClassName());
        ActivityController<SponsorersActivity> page = open(SponsorersActivity.class, boarded);
        TestBackend.waitFor(() -> text(page.get(), R.id.trip_text).contains("Annual convention"));
        assertEquals("400001", text(page.get(), R.id.otp_text));
        page.pause().stop().destroy();
        again.pause().stop().destroy();
    }
}
