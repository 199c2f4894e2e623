package com.jalrerex.noahmembers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

/**
 * The README's start command (not a test: Surefire runs *Test classes only). It starts the backend
 * stand-in, launches the app's launcher Activity under Robolectric as a user would meet it, prints the
 * texts of each screen and writes a PNG of each. With no stored session Home hands over to SignIn,
 * which this drives through welcome, language, ministry, phone number and OTP for a member of the
 * seed data; Home then opens and syncs. The session and the stand-in's store are kept in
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
            restore(prefs);
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo ri = app.getPackageManager().resolveActivity(main, 0);
            Class<? extends Activity> launcher = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
            Activity home = start(launcher, main);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(SignIn.class.getName())) {
                System.out.println("No session stored: " + launcher.getSimpleName() + " hands over to SignIn");
                next = signIn(Robolectric.buildActivity(SignIn.class, next).setup().get(), server);
                home = start(launcher, next);
            }
            Screens.idleFor(3000);
            show(home);
            save(prefs);
        } finally {
            server.stop();
        }
    }

    /** Creates the activity and, as Android does unless it finished in onCreate, starts and resumes it. */
    static Activity start(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).create();
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
        return c.get();
    }

    /** Welcome, language, ministry, phone number, OTP (read where a person reads it: the stand-in's log). */
    private Intent signIn(SignIn s, Server server) throws IOException {
        show(s);
        s.findViewById(R.id.continueButton).performClick();
        s.findViewById(R.id.english_container).performClick();
        show(s);
        s.findViewById(R.id.set_language_button).performClick();
        ListView ministries = s.findViewById(R.id.ministry_list);
        Screens.waitFor(() -> ministries.getAdapter() != null && ministries.getAdapter().getCount() > 0);
        show(s);
        ministries.getAdapter().getView(0, null, ministries).performClick();
        s.findViewById(R.id.nextButton).performClick();
        ((EditText) s.findViewById(R.id.phoneNumber)).setText(PHONE);
        show(s);
        s.findViewById(R.id.authenticateNumber).performClick();
        View verify = s.findViewById(R.id.verify_number_container);
        Screens.waitFor(() -> verify.getVisibility() == View.VISIBLE);
        String otp = server.lastOtp("+91", PHONE);
        int[] boxes = {R.id.verificationCode1, R.id.verificationCode2, R.id.verificationCode3, R.id.verificationCode4};
        for (int i = 0; i < otp.length(); i++) ((EditText) s.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        show(s);
        s.findViewById(R.id.verifyMobileNumber).performClick();
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(s).getNextStartedActivity()) != null);
        System.out.println("Signed in as +91 " + PHONE);
        return next[0];
    }

    private void show(Activity a) throws IOException {
        Screens.show(a, new File(dir, "screens/" + (++shot) + "-" + a.getClass().getSimpleName() + ".png"));
    }

    // The session a user keeps between two starts of the app: USER_PREFERENCES, saved as typed entries.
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
