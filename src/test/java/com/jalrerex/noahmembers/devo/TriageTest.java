package com.jalrerex.noahmembers.devo;

import android.app.Activity;
import android.content.Intent;
import com.jalrerex.noahmembers.*;
import com.jalrerex.noahmembers.ui.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stub.backend.Server;

@RunWith(RobolectricTestRunner.class)
public class TriageTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    Server server;
    @Before public void up() throws Exception { server = Server.start(8765, dir.getRoot().toPath()); TestBackend.signIn(server, RuntimeEnvironment.getApplication(), "5550100001"); }
    @After public void down() { server.stop(); }

    void open(Class<? extends Activity> c) {
        try {
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).create();
            if (!ac.get().isFinishing()) ac.start().postCreate(null).resume().visible();
            Screens.idleFor(3000);
            System.out.println("TRIAGE OK " + c.getSimpleName() + " " + Screens.visibleTexts(ac.get().getWindow().getDecorView()));
        } catch (Throwable t) {
            System.out.println("TRIAGE FAIL " + c.getSimpleName() + " " + t);
            Throwable r = t; while (r.getCause() != null) r = r.getCause();
            for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("com.jalrerex")) { System.out.println("   at " + e); }
            System.out.println("   root " + r);
        }
    }
    public void t01() { open(DailyMannaHome.class); }
    public void t02() { open(PrayersHome.class); }
    public void t03() { open(DailyConfessionsHome.class); }
    public void t04() { open(DictionaryHome.class); }
    public void t05() { open(BibleCommentaryHome.class); }
    public void t06() { open(BibleStudyPlans.class); }
    public void t07() { open(BibleSchoolPlans.class); }
    public void t08() { open(BibleDavidsShields.class); }
    @Test public void t09() { open(EBooksHome.class); }
    @Test public void t10() { open(EbookSearchActivity.class); }
    @Test public void t11() { open(PraisesHome.class); }
    @Test public void t12() { open(PraiseReport.class); }
    @Test public void t13() { open(PodcastHome.class); }
    @Test public void t14() { open(TVHome.class); }
}
