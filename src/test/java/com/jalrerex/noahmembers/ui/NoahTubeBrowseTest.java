package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import stub.backend.Server;

import static org.junit.Assert.assertTrue;

/**
 * NoahTube (job 37): the browse tab of VideosHomeNoah lists the categories synced from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NoahTubeBrowseTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;

    @Before
    public void signIn() {
        server = Server.start(8765, dir.getRoot().toPath());
        TestBackend.signIn(server, RuntimeEnvironment.getApplication(), "5550100001");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void browseShowsTheVideoCategories() {
        VideosHomeNoah videos = Robolectric.buildActivity(VideosHomeNoah.class).setup().get();
        ((BottomNavigationView) videos.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.browse);
        TestBackend.waitFor(() -> videos.noahTubeBrowse != null && videos.noahTubeBrowse.categoriesAdapter != null
                && videos.noahTubeBrowse.categoriesAdapter.getItemCount() > 0);
        RecyclerView grid = videos.noahTubeBrowse.getView().findViewById(R.id.categories_recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.category_name)).getText().toString());
        }
        Set<String> served = new HashSet<>();
        for (JsonElement e : TestBackend.call("GET", "category").getAsJsonArray("data")) {
            served.add(e.getAsJsonObject().get("title").getAsString());
        }
        assertTrue(shown + " from " + served, !shown.isEmpty() && served.containsAll(shown));
    }
}
