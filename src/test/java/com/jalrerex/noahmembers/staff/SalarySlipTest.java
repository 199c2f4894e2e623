/*
 * Tests the signed-in staff member's pay screens: the attendance report's URL for the default
 * window and for a picked start date, the salary slip list and its detail page, and the loans
 * page. Each report is HTML loaded into a WebView, so the test reads the URL the WebView last
 * loaded and fetches that URL to check the content.
 */
package com.jalrerex.noahmembers.staff;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.FragmentLoan;
import com.jalrerex.noahmembers.ui.SalarySlipHome;
import com.jalrerex.noahmembers.ui.SalarySlipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Attendance, salary slips and loans of the signed-in staff member. */
@RunWith(RobolectricTestRunner.class)
public class SalarySlipTest extends StaffTestBase {
    @Test
    public void attendanceSlipAndLoanReports() throws Exception {
        SalarySlipHome home = start(SalarySlipHome.class);
        ViewPager pager = home.findViewById(R.id.container);
        View attendanceTab = pager.getChildAt(0);
        WebView attendance = attendanceTab.findViewById(R.id.webView);
        // The first report covers the last seven days.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The default window ends today and starts seven days earlier; Calendar handles month
        // ends, so on the 3rd the start is the 26th of the month before.
        Calendar c = Calendar.getInstance();
        String today = day.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, -7);
        String url = shadowOf(attendance).getLastLoadedUrl();
        assertEquals(TestBackend.API + "member/attendance/report?token=" + token + "&startDate=" + day.format(c.getTime()) + "&sendDate=" + today, url);

        press(attendanceTab.findViewById(R.id.since_date));
        // Months start at 0 here too, so this is the first of January 2024, shown as "Jan 01,
        // 2024".
        pickDate(2024, 0, 1);
        assertEquals("Jan 01, 2024", ((TextView) attendanceTab.findViewById(R.id.since_date)).getText().toString());
        // Reloads the report with the picked start and today as the end.
        press(attendanceTab.findViewById(R.id.get_top_donors));
        url = shadowOf(attendance).getLastLoadedUrl();
        assertTrue(url, url.endsWith("&startDate=2024-01-01&sendDate=" + today));
        assertTrue(fetch(url).contains("<td>2024-01-02</td><td>09:05</td>"));

        pager.setCurrentItem(1);
        RecyclerView slips = home.findViewById(R.id.list);
        // The backend holds one slip for this member.
        Screens.waitFor(() -> count(slips) == 1);
        View row = row(slips, 0);
        // The list shows the amount as a decimal, 20500.0, while the slip page shows grandTotal
        // 20500.
        assertTrue(texts(row), texts(row).contains("20500.0"));
        press(row);
        SalarySlipView view = (SalarySlipView) next(home);
        String slip = shadowOf((WebView) view.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(fetch(slip).contains("<td>grandTotal</td><td>20500</td>"));

        pager.setCurrentItem(2, false);
        // The loans WebView is found by the fragment's type among the activity's fragments.
        WebView loans = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentLoan)
                .findFirst().get().getView().findViewById(R.id.webView);
        assertTrue(fetch(shadowOf(loans).getLastLoadedUrl()).contains("Festival advance"));
    }
}
