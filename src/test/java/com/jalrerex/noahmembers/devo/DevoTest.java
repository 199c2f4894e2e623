package com.jalrerex.noahmembers.devo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.backend.Server;

import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Shared set-up of the devotional tests: the backend stand-in, a signed-in seed member whose
 * row Home's member sync has stored (the partnership gates read it), and the local store Home opens.
 */
public abstract class DevoTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    protected Server server;
    protected Application app;

    /** The seed member the tests sign in as: a plain member, no partnership. */
    private static final String PHONE = "5550100003";

    @Before
    public void signIn() {
        forgetEarlierScreens();
        server = Server.start(8765, dir.getRoot().toPath());
        app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(server, app, PHONE);
        Database.initiate(app);
        syncMember();
    }

    /**
     * AppCompat keeps a list of the open screens, and earlier tests in this process leave theirs in
     * it; a night-mode change (the e-book screens make one) would recreate them all. This test's app
     * starts with none open.
     */
    private static void forgetEarlierScreens() {
        try {
            java.lang.reflect.Field open = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            open.setAccessible(true);
            ((java.util.Collection<?>) open.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stop() {
        // The screens close, as when the user leaves the app (a night-mode change would recreate open ones).
        for (ActivityController<?> c : started.values()) {
            try {
                c.destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the test's own steps
            }
        }
        started.clear();
        if (server != null) server.stop();
    }

    protected int memberId() {
        return app.getSharedPreferences("USER_PREFERENCES", 0).getInt("MEM_ID", 0);
    }

    /** Home's member sync (GET member/details into the local members table). */
    protected void syncMember() {
        boolean[] done = {false};
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                done[0] = msg.what == 200;
            }
        };
        new MembersSync(app).getMember(handler);
        TestBackend.waitFor(() -> done[0]);
    }

    /** Opens the partnership until the end of 2030 (a test's own call) and lets Home's sync store it. */
    protected void becomePartner() {
        server.setPartnership(memberId(), "2030-12-31 00:00:00");
        syncMember();
    }

    /** Stands in for the media hosts: every audio address is a one-minute track that is ready at once. */
    protected static void playableMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * The donation prompt a refused screen shows: checks it is up, taps its Donate button and
     * returns the Intent the screen then starts.
     */
    protected static Intent donate(Activity screen) {
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt == null || !prompt.isShowing()) throw new AssertionError("no donation prompt");
        android.widget.Button button = prompt instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) prompt).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) prompt).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        if (!button.getText().toString().equals(screen.getString(R.string.dialog_option_donate))) throw new AssertionError("no Donate button: " + button.getText());
        press(button);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) throw new AssertionError("Donate opened nothing");
        return next;
    }

    /** Starts the activity the way Android does: create, then start/resume unless it finished. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).create();
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
        started.put(c.get(), c);
        return c.get();
    }

    private static final java.util.Map<Activity, ActivityController<?>> started = new java.util.HashMap<>();

    /** The user comes back to this screen from the one it opened (it stops, then restarts and resumes). */
    protected static void comeBack(Activity screen) {
        started.get(screen).pause().stop().restart().start().resume();
    }

    /** Starts the activity the caller asked for (its next started Intent). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity caller, Class<T> screen) {
        Intent next = shadowOf(caller).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + next);
        }
        return start(screen, next);
    }

    /** Taps the row at this position as the user does (scrolls to it, then presses the row the list shows). */
    protected static View tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        press(row);
        return row;
    }

    /**
     * The row at this position as the list shows it, scrolled to as the user scrolls to it. A
     * screen refilled by its sync's answer (a new adapter) shows its list from the top again; the
     * user then scrolls to the row once more.
     */
    protected static View row(RecyclerView list, int position) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            try {
                return Screens.row(list, position);
            } catch (AssertionError notShownYet) {
                if (System.currentTimeMillis() > end) throw notShownYet;
                Screens.idleFor(50);
            }
        }
    }

    /** Scrolls through the list as the user does and taps the first shown row that shows this text. */
    protected static View tapRow(RecyclerView list, String shown) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (Screens.visibleTexts(row).contains(shown)) {
                press(row);
                return row;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    /** A field of a screen, read as the screen's own code reads it (for a state no view shows). */
    protected static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The title of an item of the screen's toolbar menu. */
    protected static CharSequence menuTitle(Activity screen, int item) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(item).getTitle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first item of an API list with this key value. */
    protected static JsonObject served(String path, String key, String value, String... fields) {
        for (JsonElement e : TestBackend.call("GET", path, fields).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new AssertionError(path + " has no " + key + "=" + value);
    }

    /** The page the stand-in serves at this address. */
    protected static String page(String url) {
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
