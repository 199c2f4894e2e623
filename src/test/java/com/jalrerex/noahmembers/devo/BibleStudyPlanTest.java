/*
 * Opens a Bible study plan from the list and checks that the page in its WebView reports the step
 * progress, moves on after the complete button, and keeps that progress when the detail screen is
 * opened again from the same Intent. shownPage fetches the HTML at the WebView's last address and
 * then hands the finish callback to the screen's WebViewClient, as a real page load would, because
 * Robolectric's WebView loads nothing by itself.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.BibleStudyDetails;
import com.jalrerex.noahmembers.ui.BibleStudyPlans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Follow a Bible study plan (tile 10): open a plan, read its step, mark it complete. */
@RunWith(RobolectricTestRunner.class)
public class BibleStudyPlanTest extends DevoTest {

    /** The page the screen's WebView shows, loaded as the WebView loads it (then it reports the page finished). */
    static String shownPage(BibleStudyDetails details) {
        WebView web = details.findViewById(R.id.verses_preview_view);
        String url = shadowOf(web).getLastLoadedUrl();
        String html = page(url);
        // The callback goes to the screen's own WebViewClient with the same address that was
        // fetched.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return html;
    }

    @Test
    public void aStepOfAPlanIsMarkedCompleteAndTheNextStepFollows() {
        BibleStudyPlans plans = start(BibleStudyPlans.class, new Intent());
        RecyclerView list = plans.findViewById(R.id.dailymanna_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        String plan = served("bibleStudies", "type", "1").get("name").getAsString();
        tapRow(list, plan);
        // peek leaves the Intent queued for follow, while keeping it so the details can be
        // reopened at the end.
        Intent open = shadowOf(plans).peekNextStartedActivity();

        BibleStudyDetails details = follow(plans, BibleStudyDetails.class);
        String url = shadowOf((WebView) details.findViewById(R.id.verses_preview_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(details.getString(R.string.appAPIUrl) + "member/bibleStudySteps?token="));
        // For a two-step plan with nothing done yet, the page reads "Step 1 of 2, 0 completed."
        assertTrue(shownPage(details).contains("Step 1 of 2, 0 completed."));

        View complete = details.findViewById(R.id.complete);
        assertEquals(View.VISIBLE, complete.getVisibility());
        press(complete);
        // After the press the page is loaded again and moves to step 2, with 1 completed.
        assertTrue(shownPage(details).contains("Step 2 of 2, 1 completed."));

        // A fresh screen from the original Intent must show the same progress, so the completion
        // lives on the server and not in the first screen.
        BibleStudyDetails again = start(BibleStudyDetails.class, open);
        assertTrue(shownPage(again).contains("Step 2 of 2, 1 completed."));
    }
}
