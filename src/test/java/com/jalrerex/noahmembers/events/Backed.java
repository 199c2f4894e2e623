package com.jalrerex.noahmembers.events;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.Server;

import static org.robolectric.Shadows.shadowOf;

/** The events group's tests: the backend stand-in running, a seed member signed in, screens started as Android does. */
public abstract class Backed {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    protected Server server;
    protected final Application app = RuntimeEnvironment.getApplication();

    /** Starts the stand-in and signs in the seed member with this phone number. */
    protected void signIn(String phone) {
        if (server == null) server = Server.start(8765, dir.getRoot().toPath());
        TestBackend.signIn(server, app, phone);
    }

    /** What Home's start-up sync leaves in the local store before any screen of these tests opens: the member and the events. */
    protected void homeSync() {
        int[] member = {0}, events = {0};
        new com.jalrerex.noahmembers.BackgroundCrons.MembersSync(app).getMember(reply(member));
        new com.jalrerex.noahmembers.BackgroundCrons.EventSync(app).getEvent(reply(events));
        TestBackend.waitFor(() -> member[0] != 0 && events[0] != 0);
        org.junit.Assert.assertEquals(200, member[0]);
        org.junit.Assert.assertEquals(200, events[0]);
    }

    /** A main-looper handler that keeps the code of the message it gets. */
    protected static android.os.Handler reply(int[] what) {
        return new android.os.Handler(android.os.Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message m) {
                what[0] = m.what;
            }
        };
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Creates the activity and, unless it finished in onCreate, starts and resumes it (LaunchApp.start), while the
     * stand-in holds its answers: a device's network answers after the screen's first frame and menu.
     */
    protected <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        if (server != null) server.hold();
        try {
            ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).create();
            if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
            return c;
        } finally {
            if (server != null) server.release();
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return open(cls, intent).get();
    }

    /** Runs the main looper until the condition holds, for up to this many seconds (screens that count down). */
    protected static void await(java.util.function.BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** True when the dialog shown last is showing and one of its texts contains s. */
    protected static boolean dialogShows(String s) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), s);
    }

    /** The page at this address as a WebView would get it (Robolectric's WebView fetches nothing). */
    protected static String fetch(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Submits the payment page's form at this address (what its Donate button posts); the page it answers. */
    protected static String submitPaymentForm(String url, String amount) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(("amount=" + amount + "&email=member@example.com").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in member's newest receipt, as the stand-in serves it with the member's details. */
    protected static com.google.gson.JsonObject newestReceipt() {
        com.google.gson.JsonArray r = TestBackend.call("GET", "member/details").getAsJsonObject("data").getAsJsonArray("receipts");
        return r.size() == 0 ? null : r.get(0).getAsJsonObject();
    }

    /** Calls a method of the object the app registered on the WebView under this name, as the page's script does. */
    protected static void callJs(android.webkit.WebView web, String name, String method, String... args) {
        Object js = shadowOf(web).getJavascriptInterface(name);
        for (java.lang.reflect.Method m : js.getClass().getDeclaredMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != args.length) continue;
            m.setAccessible(true);
            try {
                m.invoke(js, (Object[]) args);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return;
        }
        throw new AssertionError("no " + name + "." + method);
    }

    /** Turns the spinners of the date picker shown last, as a user does (month from 0), and presses OK. */
    protected static void pickDate(int year, int month, int day) {
        Screens.pickDate(year, month, day);
    }

    /** The first view of this class under root. */
    protected static <V extends View> V find(View root, Class<V> cls) {
        return Screens.find(root, cls);
    }

    /** Runs what is due on the main looper (dialog clicks and show listeners arrive as messages). */
    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The activity started next by the app (or null). */
    protected Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view of this class with this id (an item of a list may reuse the id for another view). */
    protected static <V extends View> V find(View root, int id, Class<V> cls) {
        if (root.getId() == id && cls.isInstance(root)) return cls.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), id, cls);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected static <V extends View> V find(Activity a, int id, Class<V> cls) {
        return find(a.getWindow().getDecorView(), id, cls);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Presses the row of this ListView or GridView that shows this text, scrolled to as a user scrolls to it. */
    protected static void pressRow(android.widget.AbsListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(Screens.row(list, i), text)) {
                Screens.press(list, i);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** True when one of the visible texts under this view contains s. */
    protected static boolean shows(View root, String s) {
        for (String t : Screens.visibleTexts(root)) if (t.contains(s)) return true;
        return false;
    }

    protected static boolean shows(Activity a, String s) {
        return shows(a.getWindow().getDecorView(), s);
    }
}
