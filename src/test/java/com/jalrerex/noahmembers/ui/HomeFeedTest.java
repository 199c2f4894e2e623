/*
 * Tests Home's first page as seeded member 3 sees it. The first test filters by category, opens a
 * post, likes it and goes on to its comments. It checks every hop by the intent started and its id
 * extra, and checks the like against the server. The other two tests share the carousel image:
 * first with the server running, then with it stopped, where the failure must show a toast and
 * open no chooser.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Home feed, Home's first page: the ministry's posts; the toolbar filter narrows them to
 * a category; a post opens its details; the carousel's share sends its image.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends MemberTestBase {
    @Override
    protected String phone() {
        // This member's seeded feed holds the two posts checked below.
        return "5550100003";
    }

    /** Titles of the post rows (rows 0 and 1 are the reminder and the carousel). */
    private static List<String> titles(RecyclerView feed) {
        List<String> out = new ArrayList<>();
        // Indexing from 2 skips the two fixed rows, so an empty feed gives an empty list.
        for (int i = 2; i < feed.getAdapter().getItemCount(); i++) out.add(Member.text(Screens.row(feed, i), R.id.Title_val));
        return out;
    }

    @Test
    public void aCategoryFilterNarrowsTheFeedAndAPostOpens() throws Exception {
        Home home = Member.home();
        RecyclerView feed = home.fragmentHome.getView().findViewById(R.id.prayers_list);
        // The wait requires exactly two titles, so the assertion below runs only after all posts
        // have loaded.
        TestBackend.waitFor(() -> titles(feed).size() == 2);
        assertEquals(List.of("A healing testimony", "New building dedicated"), titles(feed));

        shadowOf(home).clickMenuItem(R.id.action_filter);
        ExpandableListView filter = ShadowDialog.getLatestDialog().findViewById(R.id.extended_list);
        // -1 marks that no child is labelled Testimonies yet. The loop has no break, so if several
        // children match, the last one wins.
        int testimonies = -1;
        for (int i = 0; i < filter.getExpandableListAdapter().getChildrenCount(1); i++) {
            // A child is addressed as a (group 1, child i) pair packed into a position, then
            // converted to the row index in the list.
            View child = Screens.row(filter, filter.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, i)));
            if (Member.text(child, R.id.lblListItem).equals("Testimonies")) testimonies = i;
        }
        press(Screens.row(filter, filter.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, testimonies))));
        // After the filter, only the testimony post may remain, and it becomes row 2.
        TestBackend.waitFor(() -> titles(feed).equals(List.of("A healing testimony")));

        press(Screens.row(feed, 2));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(SocialDataDetails.class.getName(), details.getComponent().getClassName());
        // The post opened from row 2 must be id 2, the same id the comments screen gets below.
        assertEquals(2, details.getIntExtra("id", 0));

        // the post's like and comment, as its details screen shows them
        SocialDataDetails post = Member.start(SocialDataDetails.class, details);
        TestBackend.waitFor(() -> Member.text(post, R.id.likes_count).equals("0"));
        press(post.findViewById(R.id.like));
        TestBackend.waitFor(() -> Member.text(post, R.id.likes_count).equals("1"));
        // This confirms that the like reached the server and not only the on-screen counter.
        assertEquals(1, TestBackend.call("GET", "my/posts", "afterId", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("likes").getAsInt());
        press(post.findViewById(R.id.comment));
        Intent comments = shadowOf(post).getNextStartedActivity();
        assertEquals(GlobalComments.class.getName(), comments.getComponent().getClassName());
        // componentId ties the comments screen to the post's id, 2.
        assertEquals(2, comments.getIntExtra("componentId", 0));
    }

    @Test
    public void theCarouselSharesItsImage() throws Exception {
        // Both storage permissions are granted up front, so the share runs without a permission
        // request in the way.
        shadowOf(Member.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Home home = Member.home();
        RecyclerView feed = home.fragmentHome.getView().findViewById(R.id.prayers_list);
        press(Screens.row(feed, 1).findViewById(R.id.share_image));
        Intent[] chooser = new Intent[1];
        // The wait consumes each started activity in turn and stops only at a chooser, so any
        // earlier non-chooser intent is skipped.
        TestBackend.waitFor(() -> (chooser[0] = shadowOf(home).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        // The chooser wraps the real send intent, which carries the action, type and stream
        // checked below.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void aFailedImageDownloadIsToldAndOpensNoChooser() throws Exception {
        shadowOf(Member.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Home home = Member.home();
        RecyclerView feed = home.fragmentHome.getView().findViewById(R.id.prayers_list);
        // With the server stopped before the press, the image download cannot succeed.
        server.stop();
        press(Screens.row(feed, 1).findViewById(R.id.share_image));
        TestBackend.waitFor(() -> home.getString(R.string.message_check_internet_connection).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the failure, no chooser or other activity may have been started.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
