/*
 * Walks a Bible-school course from the plans list through the plan details and its start button to
 * the study calendar, then opens the day's reading and comes back. marker reads which drawable
 * resource a row's completion marker was created from, so the test tells an open step (oval) from
 * a done one (step_complete) without looking at pixels. The final check needs the server to record
 * the step as completed while the reading is open, and the calendar to ask for its steps again
 * when it resumes.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.BibleSchoolPlanDetails;
import com.jalrerex.noahmembers.ui.BibleSchoolPlans;
import com.jalrerex.noahmembers.ui.BibleStudyCalendar;
import com.jalrerex.noahmembers.ui.DailyMannaDetailsNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Take a Bible-school course (tile 40): plan, start, today's step, its reading. */
@RunWith(RobolectricTestRunner.class)
public class BibleSchoolTest extends DevoTest {

    private static int marker(View row) {
        // getCreatedFromResId is Robolectric's record of the resource the drawable was loaded
        // from, so it can be compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.complete_marker)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void todaysReadingOfACourseOpensAndIsMarkedComplete() {
        BibleSchoolPlans plans = start(BibleSchoolPlans.class, new Intent());
        RecyclerView list = plans.findViewById(R.id.dailymanna_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The first type-1 plan from the API is the one tapped, so the name shown on the details
        // screen can be compared with it.
        String plan = served("member/bibleSchool/list", "type", "1").get("name").getAsString();
        tapRow(list, plan);

        BibleSchoolPlanDetails details = follow(plans, BibleSchoolPlanDetails.class);
        // plan_name is filled only after the details load, so a matching text shows the screen has
        // read the chosen plan.
        TestBackend.waitFor(() -> text(details, R.id.plan_name).equals(plan));
        press(details.findViewById(R.id.plan_start_button));

        BibleStudyCalendar calendar = follow(details, BibleStudyCalendar.class);
        RecyclerView subSteps = calendar.findViewById(R.id.sub_steps);
        TestBackend.waitFor(() -> subSteps.getAdapter() != null && subSteps.getVisibility() == View.VISIBLE);
        // tapRow returns the pressed row, so the marker is read at the moment of the tap, before
        // any completion.
        assertEquals(R.drawable.oval, marker(tapRow(subSteps, "Read: Faith")));
        Intent reading = shadowOf(calendar).getNextStartedActivity();
        assertEquals(DailyMannaDetailsNew.class.getName(), reading.getComponent().getClassName());
        assertEquals(1, reading.getIntExtra("id", 0));

        // The member reads a while, so the step's "complete" has reached the server before coming back.
        TestBackend.waitFor(() -> TestBackend.call("GET", "member/bibleSchool/connect/1").getAsJsonObject("data")
                .getAsJsonArray("subSteps").get(0).getAsJsonObject().get("isCompleted").getAsInt() == 1);
        // Back from the reading, the day's steps are asked again and show it done.
        comeBack(calendar);
        // row retries for up to 5 seconds, because a refreshed adapter shows the list from the top
        // again.
        TestBackend.waitFor(() -> marker(row(subSteps, 0)) == R.drawable.step_complete);
    }
}
