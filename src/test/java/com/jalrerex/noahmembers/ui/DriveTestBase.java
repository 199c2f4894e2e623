package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonElement;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.UncheckedIOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.backend.Server;

import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** NoahDrive tests: the backend stand-in, the seed staff member 5550100001 signed in, screens started as Android does. */
@RunWith(RobolectricTestRunner.class)
public abstract class DriveTestBase {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    protected Server server;
    protected Application app;

    @Before
    public void signIn() throws InterruptedException {
        // Other test runs on this machine hold the stand-in's port for a moment: wait until it is free.
        long end = System.currentTimeMillis() + 300000;
        while (server == null) {
            try {
                server = Server.start(8765, dir.getRoot().toPath());
            } catch (UncheckedIOException e) {
                if (!(e.getCause() instanceof BindException) || System.currentTimeMillis() > end) throw e;
                Thread.sleep(100);
            }
        }
        app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(server, app, "5550100001");
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** Creates the activity and, unless it finished in onCreate, starts, resumes and shows it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).create();
            if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app, cls));
    }

    /** The next activity the given one started, waiting for it. */
    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The id of the drive item of this name the signed-in member sees anywhere in the drive. */
    static int driveId(String name) {
        for (JsonElement e : TestBackend.call("POST", "member/driveFolder/search", "search", name).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject().get("id").getAsInt();
        }
        throw new AssertionError(name);
    }

    /** Waits for the screen's list to show an item of this name and taps it. */
    static void tapRow(Activity screen, String name) {
        TestBackend.waitFor(() -> {
            RecyclerView list = screen.findViewById(R.id.list);
            if (list == null || list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = Screens.row(list, i);
                if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(name)) {
                    press(row);
                    return true;
                }
            }
            return false;
        });
    }

    /** Long-presses a control as a user does: it must be shown, with a width and a height. */
    static void longPress(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) {
            throw new AssertionError("can't be long-pressed: " + (v.isShown() ? "" : "not shown, ") + v.getWidth() + "x" + v.getHeight());
        }
        v.performLongClick();
    }

    /** The first visible view under root showing this text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the visible view showing this text in the dialog, or its clickable parent. */
    static void click(Dialog dialog, String text) {
        View v = withText(dialog.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        press(v);
    }
}
