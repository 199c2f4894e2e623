/*
 * Tests the drive's duplicate-files report and storage report, both opened from menu items of
 * NoahDriveHome. The upload helper registers seed files directly through the upload API, so no
 * real transfer is needed. The duplicates test expects one header row for the duplicated file and
 * one breadcrumb row per copy. The storage test reads the page the WebView was pointed at straight
 * from the server, then feeds a mailto link to the WebView's client and checks the resulting send
 * intent.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.row;

/** The drive's duplicate-files and storage reports, opened from the drive home's menu. */
public class NoahDriveReportsTest extends DriveTestBase {

    /**
     * Registers one file of the given size by building a one-entry filesStr JSON array whose path
     * lies under seed/. Folder 0 is the top level, which the duplicates report shows as My Drive.
     */
    private static void upload(String name, int folder, long size) {
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "parentId", String.valueOf(folder),
                "filesStr", "[{\"name\":\"" + name + "\",\"path\":\"seed/" + name + "\",\"size\":" + size + "}]");
    }

    @Test
    public void duplicatesAreListedUnderTheirFile() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        upload("minutes.pdf", 0, 2048);
        upload("minutes.pdf", driveId("Youth"), 2048);
        upload("agenda.pdf", 0, 10);

        NoahDriveHome home = start(new Intent(app, NoahDriveHome.class));
        // Menu item 2 opens the duplicates report.
        shadowOf(home).clickMenuItem(2);
        NoahdriveDuplicateFilesReport report = start(next(home));
        RecyclerView list = report.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null);
        // The report has three rows: minutes.pdf's header plus its two copies. agenda.pdf has no
        // copy, so it is not listed.
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            // Row 0 is the file header and carries file_name. The later rows are copies and carry
            // the breadcrumb of their folder.
            TextView text = row.findViewById(i == 0 ? R.id.file_name : R.id.breadcrumb_value);
            shown.add(text.getText().toString());
        }
        assertEquals(Arrays.asList("minutes.pdf", "My Drive", "My Drive/Youth"), shown);
        // Each copy row shows who created it, and both seed uploads were made by the signed-in
        // seed member.
        assertEquals("Daniel Joseph", ((TextView) row(list, 1).findViewById(R.id.created_by)).getText().toString());
    }

    @Test
    public void storageReportShowsTheDrivesFilesByTypeAndHandsOnMailLinks() throws Exception {
        upload("minutes.pdf", 0, 2048);
        upload("photo.png", 0, 10);
        NoahDriveHome home = start(new Intent(app, NoahDriveHome.class));
        // Menu item 3 opens the storage report.
        shadowOf(home).clickMenuItem(3);
        NoahdriveStorageReportView view = start(next(home));
        WebView web = view.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The report is a server page, loaded with the member's token as a query parameter.
        assertTrue(url, url.startsWith(TestBackend.API + "member/driveFolder/report/storage?token="));
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Checks the report page for each uploaded file type (pdf, png) and for minutes.pdf's
            // size of 2048.
            assertTrue(page, page.contains("pdf") && page.contains("2048") && page.contains("png"));
        }

        // Simulates a tap on a mail link inside the page by passing it to the WebView's client.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:office@example.com?subject=Storage");
        Intent mail = next(view);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mailto address becomes the single EXTRA_EMAIL entry, and its subject query parameter
        // becomes EXTRA_SUBJECT.
        assertArrayEquals(new String[]{"office@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Storage", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
