/*
 * Checks the David's Shields reading report. A step read in a plan is recorded on the server, the
 * plans are loaded onto the device through the Bible study list, and then the report screen is
 * opened. The report page is fetched from the WebView's last address and checked for the plan's
 * row. Choosing that plan from the menu reloads the page with a biblePlanId filter.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.BibleDavidsShields;
import com.jalrerex.noahmembers.ui.BibleStudyPlans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** See my Bible-reading stats, David's Shields (tile 11), for all plans or one. */
@RunWith(RobolectricTestRunner.class)
public class DavidsShieldsTest extends DevoTest {

    @Test
    public void theReportShowsTheStepsReadAndFiltersByPlan() {
        // The member has read the first step of a plan (and the plans are on the device, as after a visit to Bible Study).
        JsonObject plan = served("bibleStudies", "type", "1");
        String planId = plan.get("id").getAsString();
        JsonObject step = served("bibleStudyConnects", "bibleStudyId", planId);
        // This POST records the plan's first step as read; the report below is expected to count
        // it.
        TestBackend.call("POST", "bibleStudyStats", "biblePlanId", planId, "biblePlanStepId", step.get("id").getAsString());
        BibleStudyPlans plans = start(BibleStudyPlans.class, new Intent());
        RecyclerView list = plans.findViewById(R.id.dailymanna_list);
        // The wait needs more than one plan, so the whole list, not just its first row, is stored
        // before the report screen reads it.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);

        BibleDavidsShields shields = start(BibleDavidsShields.class, new Intent());
        WebView web = shields.findViewById(R.id.top_donors_view);
        String all = shadowOf(web).getLastLoadedUrl();
        assertTrue(all, all.startsWith(shields.getString(R.string.appAPIUrl) + "member/bibleStatReport?token="));
        String report = page(all);
        // The plan's row must hold its name followed by the cells 2 and 1, which follow from the
        // single stat posted above.
        assertTrue(report, report.contains("<td>" + plan.get("name").getAsString() + "</td><td>2</td><td>1</td>"));

        // The menu item's id is the plan's id, so clicking it by that id picks this plan.
        assertEquals(plan.get("name").getAsString(), menuTitle(shields, plan.get("id").getAsInt()).toString());
        shadowOf(shields).clickMenuItem(plan.get("id").getAsInt());
        String one = shadowOf(web).getLastLoadedUrl();
        assertTrue(one, one.endsWith("&biblePlanId=" + planId));
        // Splitting on "<tr>" gives one piece before the first row and one per row, so a page with
        // exactly two rows yields 3 pieces and the check gives 1.
        assertEquals(1, page(one).split("<tr>").length - 2);
    }
}
