/*
 * Feeds push messages straight into the app's messaging service and follows them to the screens
 * they name. receive builds the Bundle a RemoteMessage is made from, with the title and body under
 * the notification keys and the data pairs after them. It returns the single notification that
 * appeared in the shade, found by comparing the shade before and after. tap takes the Intent saved
 * in the notification's PendingIntent, launches Home with it and returns the next activity Home
 * starts. Setup signs a member in first, so both the service and Home act for that member.
 */
package com.jalrerex.noahmembers.shell;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.ui.Conversation;
import com.jalrerex.noahmembers.ui.DailyConfessionsHome;
import com.jalrerex.noahmembers.ui.Home;
import com.jalrerex.noahmembers.ui.NoahFirebaseMessagingService;
import com.jalrerex.noahmembers.ui.PrayerRequestForBroadcast;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push notifications: what Firebase hands the app's messaging service is stored, posted as
 * a system notification, and its tap opens Home, which opens the notification's target.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = Server.start(8765, dir.getRoot().toPath());
        app = Shell.freshInstall();
        TestBackend.signIn(server, app, "5550100001");
    }

    @After
    public void stop() {
        Shell.uninstall(server);
    }

    /** Delivers a message as Firebase does: a notification part (title, body) and data entries; the notification it adds to the shade. */
    private Notification receive(String title, String body, String... data) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", body);
        // data must alternate key and value. With an odd length, the last key has no partner and
        // data[i + 1] throws.
        for (int i = 0; i < data.length; i += 2) b.putString(data[i], data[i + 1]);
        List<Notification> before = shade();
        // Each message gets a newly built and created service instance, as Android creates one
        // before delivering to it.
        NoahFirebaseMessagingService service = Robolectric.buildService(NoahFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(b));
        List<Notification> posted = shade();
        // Each message must add exactly one notification. One that replaced an earlier
        // notification would leave the count unchanged and fail here.
        assertEquals(before.size() + 1, posted.size());
        // Removing the earlier notifications, matched by equality, leaves only the new one at
        // index 0.
        posted.removeAll(before);
        return posted.get(0);
    }

    private List<Notification> shade() {
        // The result is copied into a new list, so removeAll in receive never touches the shadow's
        // own list.
        return new ArrayList<>(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications());
    }

    /** The tap: Home started with the notification's intent; the screen Home opens. */
    private Intent tap(Notification n) {
        // The saved Intent is what the PendingIntent starts on a tap, and it must target Home.
        Intent toHome = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Home.class.getName(), toHome.getComponent().getClassName());
        Shell.home(server, toHome);
        // Home passes the tap on to the target screen, which shows up as the next started
        // activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void chatMessageIsStoredAndOpensItsConversation() {
        // The message and its thread arrive as JSON strings inside the data entries. Thread id 77
        // is the one the opened conversation must carry.
        Notification n = receive("Grace Thomas", "See you on Sunday", "open", "chat",
                "message", "{\"id\":501,\"ministryId\":1,\"threadId\":77,\"message\":\"See you on Sunday\",\"creator\":102,\"created\":\"2026-12-16 10:00:00\"}",
                "thread", "{\"id\":77,\"ministryId\":1,\"users\":\"101,102\",\"name\":\"Choir\",\"lastMessage\":\"See you on Sunday\",\"connectedUserInfo\":[{\"id\":102,\"name\":\"Grace Thomas\"}]}");
        // A positive local id shows that the message with server id 501 was stored in the local
        // database.
        assertTrue(Database.getLocalMessageId(501) > 0);
        assertEquals(77, Database.getThreadsList().get(0).getId());
        assertEquals("See you on Sunday", n.extras.getString(Notification.EXTRA_TEXT));

        Intent opened = tap(n);
        assertEquals(Conversation.class.getName(), opened.getComponent().getClassName());
        assertEquals(77, opened.getIntExtra("threadId", 0));
    }

    @Test
    public void interactiveNotificationOpensItsComponent() {
        // The assertions below expect component 12 with componentId 3 to open the daily
        // confessions screen, with 3 passed as its id extra.
        Notification n = receive("Daily confession", "A new confession for today", "open", "interactive",
                "notification", "{\"id\":9,\"component\":12,\"componentId\":3}");
        Intent opened = tap(n);
        assertEquals(DailyConfessionsHome.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("id", 0));
    }

    @Test
    public void twoNotificationsWithinASecondBothStayInTheShade() {
        receive("Annual convention", "Your pass is ready", "open", "eventPass", "notification", "{\"eventId\":1}");
        receive("Prayer request", "Pray for the youth camp", "open", "prayerRequest", "notification", "{\"id\":4}");
        // Sent back to back, both notifications remain, so two posted within the same second do
        // not overwrite each other.
        assertEquals(2, shade().size());
    }

    @Test
    public void theSecondOfTwoNotificationsOpensItsOwnTarget() {
        receive("Annual convention", "Your pass is ready", "open", "eventPass", "notification", "{\"eventId\":1}");
        // a second later, a prayer request: each notification has its own place in the shade
        Screens.idleFor(1000);
        // Tapping the later notification must open the prayer request screen with id 4, not the
        // event pass.
        Notification prayer = receive("Prayer request", "Pray for the youth camp", "open", "prayerRequest", "notification", "{\"id\":4}");

        Intent opened = tap(prayer);
        assertEquals(PrayerRequestForBroadcast.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("id", 0));
    }
}
