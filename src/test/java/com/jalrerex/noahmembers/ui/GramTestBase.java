package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.Database;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.backend.Server;

import static org.robolectric.Shadows.shadowOf;

/** Video and NoahGram tests: the backend stand-in, a signed-in seed member, screens started as Android does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GramTestBase {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    protected Server server;
    protected Application app;

    /** The seed member the test signs in as. */
    protected String phone() {
        return "5550100001";
    }

    @Before
    public void signIn() {
        server = Server.start(8765, dir.getRoot().toPath());
        app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(server, app, phone());
        // Home opens the local store when the program starts; the previous test's handle goes first.
        Database.close();
        Database.initiate(app);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Home's first sync keeps the signed-in member in the local store (GET member/details), which the NoahGram cards read. */
    protected void syncMember() {
        int me = app.getSharedPreferences("USER_PREFERENCES", 0).getInt("MEM_ID", 0);
        new BackgroundProcessThread(app).getMember(new Handler(Looper.getMainLooper()), 0);
        TestBackend.waitFor(() -> Database.getMembersDataByLiveId(me) != null);
    }

    /** Creates the activity and, unless it finished in onCreate, starts, resumes and shows it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).create();
            if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app, cls));
    }

    /** Grace's profile (member 2) turned with the phone; the answers come after the turned screen has drawn, as on a phone. */
    protected ActivityController<NoahGramMemberProfile> graceProfileTurned() {
        ActivityController<NoahGramMemberProfile> turned = Robolectric.buildActivity(NoahGramMemberProfile.class,
                new Intent(app, NoahGramMemberProfile.class).putExtra("memberId", 2)).setup();
        TestBackend.waitFor(() -> ((TextView) turned.get().findViewById(R.id.member_name)).getText().toString().startsWith("Grace"));
        server.hold();
        turned.recreate();
        server.release();
        TestBackend.waitFor(() -> ((TextView) turned.get().findViewById(R.id.member_name)).getText().toString().startsWith("Grace"));
        return turned;
    }

    /** The next activity the given one started, waiting for it. */
    protected static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Home, as the program starts it, on its NoahGram page. */
    protected FragmentNoahGram openFeed() throws Exception {
        Screens.installProviders();
        Home home = start(Home.class);
        ((TabLayout) home.findViewById(R.id.tbl_pages)).getTabAt(1).select();
        TestBackend.waitFor(() -> home.fragmentNoahGram != null && home.fragmentNoahGram.adapter != null
                && home.fragmentNoahGram.adapter.getItemCount() > 0);
        return home.fragmentNoahGram;
    }
}
