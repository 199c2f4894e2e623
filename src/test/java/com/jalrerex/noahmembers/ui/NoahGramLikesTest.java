/*
 * Tests the likes screens against a backend driven through TestBackend calls. Sign-in switches
 * between the test member and a second member, by phone number, so that likes come from another
 * account. The tests cover both tabs of LikeActivity and the screen listing a single post's
 * likers. They also check that the rows survive the activity being stopped and resumed, that an
 * ended session shows an error message, and that more likes are paged in as the list scrolls.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.jalrerex.noahmembers.Screens.press;

/** See likes: the likes screen lists the posts I liked and the likes on my posts; a post's like count lists who liked it. */
public class NoahGramLikesTest extends GramTestBase {

    /** The member-name texts a list shows, once it has rows. */
    static List<String> names(RecyclerView list) {
        // Waits for the rows first, because the adapter fills only after the backend answers.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = Screens.row(list, i).findViewById(R.id.member_name);
            // Rows without a member_name view, such as the date header, are skipped, so only the
            // like rows are collected.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void seeMyLikesAndTheLikesOnMyPosts() {
        TestBackend.call("POST", "member/noahGram/create", "caption", "Choir practice", "type", "post");
        // The first entry of the member's post list is taken as the post just created.
        int mine = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        // The test member likes post 1, and the first tab then reads "You liked Grace Thomas's
        // post".
        TestBackend.call("POST", "noahGram/like/create", "componentId", "1");
        TestBackend.signIn(server, app, "5550100002");
        TestBackend.call("POST", "noahGram/like/create", "componentId", String.valueOf(mine));
        TestBackend.signIn(server, app, phone());

        LikeActivity likes = start(LikeActivity.class);
        ViewPager pages = likes.findViewById(R.id.container);
        assertEquals(List.of("You liked Grace Thomas's post"), names(pages.getChildAt(0).findViewById(R.id.gram_list)));
        ((TabLayout) likes.findViewById(R.id.tbl_pages)).getTabAt(1).select();
        View others = likes.likedByOthers.getView();
        assertEquals(List.of("Grace Thomas liked your post"), names(others.findViewById(R.id.gram_list)));
        likes.finish();

        // The extras name the post and a component of 40, and the title extra is what the header
        // shows.
        NoahGramLikes post = start(new Intent(app, NoahGramLikes.class).putExtra("componentId", mine).putExtra("component", 40).putExtra("title", "Choir practice"));
        assertEquals("Choir practice", ((TextView) post.findViewById(R.id.comment_prayer_title)).getText().toString());
        assertEquals(List.of("Grace Thomas"), names(post.findViewById(R.id.prayers_comment_list)));
        post.finish();
    }

    @Test
    public void comingBackKeepsTheLikesShown() {
        TestBackend.call("POST", "member/noahGram/create", "caption", "Choir practice", "type", "post");
        int mine = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        TestBackend.signIn(server, app, "5550100002");
        TestBackend.call("POST", "noahGram/like/create", "componentId", String.valueOf(mine));
        TestBackend.signIn(server, app, phone());
        // The activity is built through a controller so that its lifecycle can be stepped by hand
        // below.
        ActivityController<NoahGramLikes> c = Robolectric.buildActivity(NoahGramLikes.class, new Intent(app, NoahGramLikes.class)
                .putExtra("componentId", mine).putExtra("component", 40).putExtra("title", "Choir practice")).setup();
        RecyclerView list = c.get().findViewById(R.id.prayers_comment_list);
        assertEquals(List.of("Grace Thomas"), names(list));

        // away and back: the screen asks for the rows after those it holds, and there are none
        c.pause().stop().restart().start().resume();
        // Two logged responses starting with {"status" are awaited: the first load and the one
        // after the restart. The idle time then lets the second result reach the views.
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag(NoahGramLikes.TAG).stream().filter(l -> l.msg.startsWith("{\"status\"")).count() == 2);
        Screens.idleFor(300);
        // An empty further page must neither show an error nor clear the rows already held.
        assertEquals(View.GONE, c.get().findViewById(R.id.error_container).getVisibility());
        assertEquals(List.of("Grace Thomas"), names(list));
    }

    @Test
    public void thePostsILikedSayWhyTheyDidNotLoad() {
        // The session ends meanwhile, so the stand-in refuses them.
        TestBackend.call("POST", "member/logout");
        View mine = start(LikeActivity.class).likedByMe.getView();
        TestBackend.waitFor(() -> mine.findViewById(R.id.error_container).isShown());
        assertEquals(app.getString(R.string.message_exit_app_and_try_again), ((TextView) mine.findViewById(R.id.error_message)).getText().toString());
        assertFalse(mine.findViewById(R.id.progress_bar_2).isShown());
    }

    @Test
    public void moreLikesOnMyPostsComeBelowTheOnesIScrolledTo() {
        // Together with seed post 1, these 25 posts receive ids 2 to 26.
        for (int i = 0; i < 25; i++) TestBackend.call("POST", "member/noahGram/create", "caption", "Choir " + i, "type", "post");
        TestBackend.signIn(server, app, "5550100002");
        // My posts are 2 to 26.
        for (int i = 2; i <= 26; i++) TestBackend.call("POST", "noahGram/like/create", "componentId", String.valueOf(i));
        TestBackend.signIn(server, app, phone());

        LikeActivity likes = start(LikeActivity.class);
        press(((TabLayout) likes.findViewById(R.id.tbl_pages)).getTabAt(1).view);
        RecyclerView list = likes.likedByOthers.getView().findViewById(R.id.gram_list);
        // 20 likes under today's header; scrolled to the last one, the list asks for the other 5 and keeps the place.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 21);
        // The server is held while row 20 is scrolled into view, so the page request made on
        // reaching the last row is answered only after the scroll has settled.
        server.hold();
        Screens.row(list, 20);
        server.release();
        // 26 rows are one header plus 25 likes.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 26);
        Screens.idleFor(300);
        // A first visible position above 0 shows the list kept the scroll place instead of jumping
        // back to the top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }
}
