/*
 * Posts one comment and one like before each test, then checks both reward screens:
 * RewardsHomeNew's counters once their count-up has finished, and the web page RewardsHomeActivity
 * loads for the member's token.
 */
package com.jalrerex.noahmembers.ui;

import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rewards: the member's comment and like earn rewards, shown by tile 33's RewardsHomeNew
 * and by the drawer's RewardsHomeActivity page.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends MemberTestBase {
    @Before
    public void commentAndLike() {
        // Both calls target the same componentId, and the tests expect a count of one for each.
        TestBackend.call("POST", "comment/create", "component", "7", "componentId", "1", "content", "Amen");
        TestBackend.call("POST", "like/create", "component", "7", "componentId", "1");
    }

    @Test
    public void tileShowsTheEarnedRewards() {
        RewardsHomeNew rewards = Member.start(RewardsHomeNew.class);
        TestBackend.waitFor(() -> Member.text(rewards, R.id.empty_message).equals("No Transactions"));
        // The counters count up from 0 to the value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("1", Member.text(rewards, R.id.comment_value));
        assertEquals("1", Member.text(rewards, R.id.likes_value));
        assertEquals("0", Member.text(rewards, R.id.posts_value));
        assertEquals("3.00", Member.text(rewards, R.id.rewards_value));
        assertEquals("3.00", Member.text(rewards, R.id.balance_value));
    }

    @Test
    public void drawerPageShowsTheMembersRewards() {
        RewardsHomeActivity rewards = Member.start(RewardsHomeActivity.class);
        SharedPreferences prefs = rewards.getSharedPreferences("USER_PREFERENCES", 0);
        String url = shadowOf((WebView) rewards.findViewById(R.id.rewards_view)).getLastLoadedUrl();
        // The loaded URL is the API base plus memberReward with the saved TOKEN as query; with no
        // token saved it ends in "token=".
        assertEquals(rewards.getString(R.string.appAPIUrl) + "memberReward?token=" + prefs.getString("TOKEN", ""), url);
        String page = Member.page(url);
        // Passing the page as the message prints it when the check fails.
        assertTrue(page, page.contains("<td>commentsCount</td><td>1</td>") && page.contains("<td>totalRs</td><td>3.0</td>"));
    }
}
