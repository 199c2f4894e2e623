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

/** Video and NoahGram tests (jobs 37-52): the backend stand-in, a signed-in seed member, screens started as Android does. */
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

    /**
     * The row at this position of a ListView, scrolled to as a user scrolls to it, as the list shows
     * it: for rows that take their own clicks, which the list's item click doesn't reach.
     */
    protected static View shownRow(AbsListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) throw new AssertionError("row " + position + " is not shown");
        return row;
    }

    /**
     * Watches the texts of the upload dialog shown last (file_upload_progress_layout) and refuses,
     * as a phone does, a change made off the UI thread: the change throws, and the view's name is
     * kept in the list returned. (Here a text change rarely asks for a new layout, where a phone's
     * check would throw.)
     */
    protected static List<String> refuseUploadTextsOffUiThread() {
        List<String> offUiThread = Collections.synchronizedList(new ArrayList<>());
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        for (int id : new int[]{R.id.process_percent, R.id.progress_values, R.id.uploads_indicator}) {
            TextView text = dialog.findViewById(id);
            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!Looper.getMainLooper().isCurrentThread()) {
                        String name = text.getResources().getResourceEntryName(id);
                        offUiThread.add(name);
                        throw new AndroidRuntimeException("Only the original thread that created a view hierarchy can touch its views: " + name);
                    }
                }
            });
        }
        return offUiThread;
    }

    /** Lays a view out on a phone-sized screen, so a list binds its rows. */
    protected static <V extends View> V layout(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }
}
