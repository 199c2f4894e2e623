package com.jalrerex.noahmembers.staff;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.backend.Server;

import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** The staff tools' tests: the backend stand-in, signed in as the staff seed member. */
public abstract class StaffTestBase {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    protected Server server;
    protected String token;

    @Before
    public void signIn() {
        server = Server.start(8765, dir.getRoot().toPath());
        token = TestBackend.signIn(server, RuntimeEnvironment.getApplication(), "5550100001");
        // Home opens the local store before any staff screen starts.
        Database.initiate(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
        Database.close();
    }

    /** Creates the activity and, as Android does unless it finished in onCreate, starts and resumes it. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).create();
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
        return c.get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity the given one started last, with the Intent it built. */
    protected static Activity next(Activity from) throws ClassNotFoundException {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) throw new AssertionError("nothing started");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        return start(cls, i);
    }

    /** The row at the position, scrolled to as a user scrolls to it, as the list shows it. */
    protected static View row(RecyclerView list, int position) {
        return Screens.row(list, position);
    }

    /** What the page at this address shows (the WebView here doesn't load it). */
    protected static String fetch(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls a method of the object a WebView exposes to its page's script, as the page would. */
    protected static void js(android.webkit.WebView web, String name, String method, Object... args) throws Exception {
        Object o = shadowOf(web).getJavascriptInterface(name);
        for (java.lang.reflect.Method m : o.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(o, args);
                return;
            }
        }
        throw new AssertionError(method);
    }

    /** Turns the spinners of the date picker in the dialog shown last, as a user does, and presses OK. */
    protected static void pickDate(int year, int month, int day) {
        com.jalrerex.noahmembers.Screens.pickDate(year, month, day);
    }

    /** The first view of this class in the tree. */
    protected static <V extends View> V find(View v, Class<V> cls) {
        return com.jalrerex.noahmembers.Screens.find(v, cls);
    }

    /** The dialog of the framework DialogFragment the activity shows under this tag. */
    protected static android.app.Dialog frameworkDialog(Activity a, String tag) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.DialogFragment f = (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        if (f == null) throw new AssertionError("no dialog " + tag);
        return f.getDialog();
    }

    /** Taps the row of a ListView whose text holds this text, scrolled to and pressed as a user does. */
    protected static void tapRow(android.widget.ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.setSelection(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (row != null && texts(row).contains(text)) {
                if (row.hasOnClickListeners()) press(row);
                else press(list, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The activity's fragment of this class (a pager's tab). */
    protected static <T extends androidx.fragment.app.Fragment> T tab(androidx.fragment.app.FragmentActivity a, Class<T> cls) {
        return cls.cast(a.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static String texts(Activity a) {
        return String.join(" | ", Screens.visibleTexts(a.getWindow().getDecorView()));
    }

    protected static String texts(View v) {
        return String.join(" | ", Screens.visibleTexts(v));
    }
}
