package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.Database;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.backend.Server;

/**
 * Test helper for the screens Home opens: a seed member signed in as Home finds them (session
 * entries, the local database opened and the member's own row synced from member/details), then
 * the screen started the way Android starts it.
 */
final class Member {
    private Member() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the seed member in and syncs the member's row, as Home does after sign-in. */
    static void signIn(Server server, String phone) {
        TestBackend.signIn(server, app(), phone);
        Database.close();
        Database.initiate(app());
        int[] what = {0};
        new MembersSync(app()).getMember(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        });
        Screens.waitFor(() -> what[0] != 0);
        if (what[0] != 200) throw new AssertionError("member sync answered " + what[0]);
    }

    /** Creates the activity and, unless it finished in onCreate, starts and resumes it. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).create();
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
        return c.get();
    }

    /** Home as SignIn opens it for the signed-in member, once its feed shows. */
    static Home home() throws Exception {
        Screens.installProviders();
        Home home = start(Home.class, new Intent(app(), Home.class));
        Screens.waitFor(() -> home.fragmentHome != null && home.fragmentHome.getView() != null);
        RecyclerView feed = home.fragmentHome.getView().findViewById(R.id.prayers_list);
        Screens.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 2);
        return home;
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app(), cls));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the row with this text in the open GlobalPicker (a platform DialogFragment). */
    static void pick(Activity activity, String name) {
        activity.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment picker = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("COUNTRY_CODE_PICKER");
        ListView list = picker.getView().findViewById(R.id.country_code_picker_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.row_title).equals(name)) {
                com.jalrerex.noahmembers.Screens.press(list, i);
                return;
            }
        }
        throw new AssertionError("no " + name + " in the picker");
    }

    /** A collection of the stand-in's store, as it wrote it to its data dir. */
    static JsonArray stored(File dataDir, String collection) {
        try {
            String json = new String(Files.readAllBytes(new File(dataDir, "store.json").toPath()), StandardCharsets.UTF_8);
            JsonObject store = JsonParser.parseString(json).getAsJsonObject();
            return store.has(collection) ? store.getAsJsonArray(collection) : new JsonArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The page a WebView of the app loads, as the stand-in serves it. */
    static String page(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
