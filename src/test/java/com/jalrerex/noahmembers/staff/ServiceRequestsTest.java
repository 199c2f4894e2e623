package com.jalrerex.noahmembers.staff;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.ServiceMeetingSetup;
import com.jalrerex.noahmembers.ui.ServiceRequestDetails;
import com.jalrerex.noahmembers.ui.ServiceRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 69: service requests, their page with its media, and the meeting. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestsTest extends StaffTestBase {
    @Test
    public void openARequestDeleteItsMediaAndJoinTheMeeting() throws Exception {
        TestBackend.call("POST", "services/mediaUpload", "serviceId", "2", "attachmentType", "1",
                "filesStr", "[{\"path\":\"ServiceRequest/1/a/room.jpg\",\"name\":\"room.jpg\"}]");
        ServiceRequests list = start(ServiceRequests.class);
        RecyclerView rows = list.findViewById(R.id.dailyManna_list);
        Screens.waitFor(() -> count(rows) == 2);
        ((EditText) list.findViewById(R.id.search)).setText("john");
        assertEquals(1, count(rows));
        View row = row(rows, 0);
        assertTrue(texts(row), texts(row).contains("John Mathew"));
        row.performClick();

        ServiceRequestDetails details = (ServiceRequestDetails) next(list);
        assertEquals(details.getString(R.string.title_activity_counselling_details), details.getTitle().toString());
        WebView web = details.findViewById(R.id.marriage_details_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(TestBackend.API + "service/2?token=" + token, url);
        Matcher media = Pattern.compile("Android.delete\\('(\\d+)'\\)").matcher(fetch(url));
        assertTrue(media.find());
        assertTrue(fetch(url).contains("room.jpg"));

        js(web, "Android", "delete", media.group(1));
        Screens.waitFor(() -> !fetch(url).contains("room.jpg"));

        js(web, "Android", "openZoomMeeting");
        ServiceMeetingSetup meeting = (ServiceMeetingSetup) next(details);
        TextView message = meeting.findViewById(R.id.message);
        Screens.waitFor(() -> message.getText().toString().startsWith("Please stand by"));
    }
}
