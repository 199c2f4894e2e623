package com.jalrerex.noahmembers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.ui.SignIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;

import stub.backend.Server;

import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * The README's start command (not a test: Surefire runs *Test classes only). It starts the backend
 * stand-in, launches the app's launcher Activity under Robolectric as a user would meet it, prints the
 * texts of each screen and writes a PNG of each. With no stored session Home hands over to SignIn,
 * which this drives through welcome, language, ministry, phone number and OTP for a member of the
 * seed data; Home then opens, its first sync fills the local database, and the drawer with its grid
 * of tiles and the NoahGram and NoahTube pages are shown too. The session and the stand-in's store are kept in
 * app/target/launch, so a second run goes straight to Home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    static final String PHONE = System.getProperty("phone", "5550100001");

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private File dir;
    private int shot;

    @Test
    public void launch() throws Exception {
        dir = new File(System.getProperty("launch.dir", "app/target/launch"));
        Server server = Server.start(8765, new File(dir, "backend").toPath());
        try {
            Screens.installProviders();
            Application app = RuntimeEnvironment.getApplication();
            SharedPreferences prefs = app.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
            deleteTree(new File(dir, "screens"));
            restore(prefs);
            restoreDatabase(app);
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo ri = app.getPackageManager().resolveActivity(main, 0);
            Class<? extends Activity> launcher = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
            Activity home = start(server, launcher, main);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(SignIn.class.getName())) {
                System.out.println("No session stored: " + launcher.getSimpleName() + " hands over to SignIn");
                next = signIn(Robolectric.buildActivity(SignIn.class, next).setup().get(), server, PHONE, this::show);
                home = start(server, launcher, next);
            }
            waitForSync(home);
            Screens.idleFor(1000);
            show(home);
            // the drawer with its grid of tiles, then the NoahGram and NoahTube pages
            DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START, false);
            Screens.idleFor(500);
            show(home);
            drawer.closeDrawer(GravityCompat.START, false);
            TabLayout tabs = home.findViewById(R.id.tbl_pages);
            for (int i = 1; i < tabs.getTabCount(); i++) {
                tabs.getTabAt(i).select();
                Screens.idleFor(1000);
                show(home);
            }
            save(prefs);
            saveDatabase(app);
        } finally {
            server.stop();
        }
    }

    /**
     * Waits for Home's first sync (global options, member, dashboard, events, ads) to fill the local
     * database: the ads are its last step.
     */
    public static void waitForSync(Activity home) {
        int member = home.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).getInt("MEM_ID", 0);
        Screens.waitFor(() -> Database.getMembersDataByLiveId(member) != null && !Database.getEvents().isEmpty()
                && !Database.getAds().isEmpty());
    }

    /**
     * As below, with the stand-in's answers held until the screen is visible: on a device the
     * network answers come after the screen's first frame (its menu, for one, is made then).
     */
    public static Activity start(Server server, Class<? extends Activity> cls, Intent intent) {
        server.hold();
        try {
            return start(cls, intent);
        } finally {
            server.release();
        }
    }

    /** Creates the activity and, as Android does unless it finished in onCreate, starts and resumes it. */
    public static Activity start(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).create();
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
        return c.get();
    }

    /** Welcome, language, ministry, phone number, OTP (read where a person reads it: the stand-in's log). */
    public static Intent signIn(SignIn s, Server server, String phone, Shot show) throws IOException {
        show.take(s);
        press(s.findViewById(R.id.continueButton));
        press(s.findViewById(R.id.english_container));
        show.take(s);
        press(s.findViewById(R.id.set_language_button));
        ListView ministries = s.findViewById(R.id.ministry_list);
        Screens.waitFor(() -> ministries.getAdapter() != null && ministries.getAdapter().getCount() > 0);
        show.take(s);
        press(Screens.row(ministries, 0));
        press(s.findViewById(R.id.nextButton));
        ((EditText) s.findViewById(R.id.phoneNumber)).setText(phone);
        show.take(s);
        press(s.findViewById(R.id.authenticateNumber));
        View verify = s.findViewById(R.id.verify_number_container);
        Screens.waitFor(() -> verify.getVisibility() == View.VISIBLE);
        String otp = server.lastOtp("+91", phone);
        int[] boxes = {R.id.verificationCode1, R.id.verificationCode2, R.id.verificationCode3, R.id.verificationCode4};
        for (int i = 0; i < otp.length(); i++) ((EditText) s.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        show.take(s);
        press(s.findViewById(R.id.verifyMobileNumber));
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(s).getNextStartedActivity()) != null);
        System.out.println("Signed in as +91 " + phone);
        return next[0];
    }

    /** What the start command does with each screen: print its texts and write its PNG. */
    public interface Shot {
        void take(Activity a) throws IOException;
    }

    private void show(Activity a) throws IOException {
        // the screen as the next frame draws it: what the last step showed or hid laid out
        shadowOf(Looper.getMainLooper()).idle();
        Screens.show(a, new File(dir, "screens/" + (++shot) + "-" + a.getClass().getSimpleName() + ".png"));
    }

    // What a device keeps between two starts of the app: the local database, and the session
    // (USER_PREFERENCES, saved as typed entries), which also holds the syncs' last-fetched times.
    private static final String DB = "noah_members.db";

    private void saveDatabase(Application app) throws IOException {
        Database.close();
        File out = new File(dir, "databases");
        deleteTree(out);
        out.mkdirs();
        for (File f : app.getDatabasePath(DB).getParentFile().listFiles()) {
            if (f.getName().startsWith(DB)) Files.copy(f.toPath(), new File(out, f.getName()).toPath());
        }
    }

    private void restoreDatabase(Application app) throws IOException {
        File in = new File(dir, "databases");
        if (!in.isDirectory()) return;
        File to = app.getDatabasePath(DB).getParentFile();
        to.mkdirs();
        for (File f : in.listFiles()) {
            Files.copy(f.toPath(), new File(to, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    private static final Gson GSON = new Gson();

    private void save(SharedPreferences prefs) throws IOException {
        Map<String, Object[]> out = new java.util.TreeMap<>();
        prefs.getAll().forEach((k, v) -> out.put(k, new Object[]{v.getClass().getSimpleName(), v}));
        Files.write(new File(dir, "session.json").toPath(), GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void restore(SharedPreferences prefs) throws IOException {
        File f = new File(dir, "session.json");
        if (!f.exists()) return;
        Map<String, Object[]> in = GSON.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object[]>>() {}.getType());
        SharedPreferences.Editor e = prefs.edit();
        in.forEach((k, tv) -> {
            String type = (String) tv[0];
            Object v = tv[1];
            switch (type) {
                case "Integer": e.putInt(k, ((Number) v).intValue()); break;
                case "Long": e.putLong(k, ((Number) v).longValue()); break;
                case "Float": e.putFloat(k, ((Number) v).floatValue()); break;
                case "Boolean": e.putBoolean(k, (Boolean) v); break;
                case "String": e.putString(k, (String) v); break;
                default: e.putStringSet(k, new java.util.HashSet<>((java.util.Collection<String>) v));
            }
        });
        e.commit();
        System.out.println("Session restored from " + f.getPath());
    }
}
