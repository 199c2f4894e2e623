package com.jalrerex.noahmembers.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.utils.NoahGramViewHolder;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.jalrerex.noahmembers.Screens.press;
import static org.robolectric.Shadows.shadowOf;

/** NoahGram feed: Home's NoahGram page shows the posts; like, follow and share one; the likes on my posts. */
public class NoahGramFeedTest extends GramTestBase {

    static JsonObject post(int id) {
        return TestBackend.call("GET", "member/noahGram/" + id).getAsJsonObject("data");
    }

    /** The feed's holder of the post with this caption, scrolled to as a user scrolls down the feed. */
    static NoahGramViewHolder holder(FragmentNoahGram feed, String caption) {
        RecyclerView list = feed.container;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(Screens.row(list, i));
            if (h instanceof NoahGramViewHolder && ((TextView) h.itemView.findViewById(R.id.image_caption)).getText().toString().contains(caption)) {
                return (NoahGramViewHolder) h;
            }
        }
        throw new AssertionError(caption + " not in the feed");
    }

    /** Taps the heart, then its first reaction (the red heart) in the picker that opens on touch. */
    static void react(NoahGramViewHolder h) throws Exception {
        react(h, 0);
    }

    /** Taps the heart, then this item of the picker that opens on touch (6, after a like, is the unlike). */
    static void react(NoahGramViewHolder h, int item) throws Exception {
        View heart = h.itemView.findViewById(R.id.heartLayout);
        press(heart);
        long now = SystemClock.uptimeMillis();
        heart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Field popup = NoahGramViewHolder.class.getDeclaredField("popup");
        popup.setAccessible(true);
        press(((ViewGroup) ((PopupWindow) popup.get(h)).getContentView()).getChildAt(item));
    }

    /** The image shows: it has a size and a picture. */
    static void shows(ImageView image) {
        assertNotNull(image.getDrawable());
        assertTrue(image.getWidth() + "x" + image.getHeight(), image.getWidth() > 0 && image.getHeight() > 0);
    }

    /** The colour of the plain placeholder the image shows. */
    static int colour(ImageView image) {
        return ((GradientDrawable) image.getDrawable()).getColor().getDefaultColor();
    }

    /** The like button's heart the card shows: the red one, or the one for the other states. */
    static ImageView heart(NoahGramViewHolder h) {
        ImageView red = h.itemView.findViewById(R.id.image_heart_red);
        return red.getVisibility() == View.VISIBLE ? red : h.itemView.findViewById(R.id.image_heart);
    }

    @Test
    public void likeFollowAndShareAPost() throws Exception {
        FragmentNoahGram feed = openFeed();
        // The page has no search field (only a profile's Followers and Following pages filter by one).
        assertFalse(feed.getView().findViewById(R.id.search).isShown());
        NoahGramViewHolder h = holder(feed, "Beautiful morning");
        shows(h.itemView.findViewById(R.id.speech_bubble));

        react(h);
        // The card has the answer once its reactions show the heart (the unlike is offered from then on).
        TestBackend.waitFor(() -> post(1).get("likedByMe").getAsInt() == 1
                && h.itemView.findViewById(R.id.image_heart_like).getVisibility() == View.VISIBLE);
        assertEquals(1, post(1).get("reactionId").getAsInt());
        shows(heart(h));
        int liked = colour(heart(h));
        // Unliked, the heart shows on the white card in a colour of its own.
        react(h, 6);
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(() -> post(1).get("likedByMe").getAsInt() == 0 && colour(heart(h)) != liked);
        shows(heart(h));
        // The card's count no longer has my like.
        assertEquals(post(1).get("likes").getAsInt() + " " + app.getString(R.string.title_likes_activity),
                ((TextView) h.itemView.findViewById(R.id.image_likes)).getText().toString());
        assertNotEquals(Color.WHITE, colour(heart(h)));

        press(h.itemView.findViewById(R.id.follow_button));
        TestBackend.waitFor(() -> post(1).getAsJsonObject("member_info").get("isFollowing").getAsInt() == 1);

        press(h.itemView.findViewById(R.id.share_post));
        Intent chooser = next(feed.getActivity());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(post(1).get("shareLink").getAsString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRefusedFollowLeavesTheFeedFree() throws Exception {
        NoahGramViewHolder h = holder(openFeed(), "Beautiful morning");
        // The session ends meanwhile, so the stand-in refuses the follow.
        TestBackend.call("POST", "member/logout");
        press(h.itemView.findViewById(R.id.follow_button));
        TestBackend.waitFor(() -> "Your session has expired. Please sign in again.".equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void followingOfflineLeavesTheFeedFree() throws Exception {
        NoahGramViewHolder h = holder(openFeed(), "Beautiful morning");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        press(h.itemView.findViewById(R.id.follow_button));
        assertEquals(app.getString(R.string.message_check_internet_connection), ShadowToast.getTextOfLatestToast());
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void unlikingOfflineKeepsTheLike() throws Exception {
        NoahGramViewHolder h = holder(openFeed(), "Beautiful morning");
        react(h);
        TestBackend.waitFor(() -> h.itemView.findViewById(R.id.image_heart_like).getVisibility() == View.VISIBLE);
        TextView count = h.itemView.findViewById(R.id.image_likes);
        String liked = count.getText().toString();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        react(h, 6);
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals(app.getString(R.string.message_toast_no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(liked, count.getText().toString());
    }

    @Test
    public void aPostWithoutPhotosShows() throws Exception {
        // The post wizard's interactive posts carry no photos, only their page's link.
        TestBackend.call("POST", "member/interactivePost/create", "interactiveTitle", "Happy birthday Grace",
                "interactiveWebviewType", "general", "memberIds", "2");
        NoahGramViewHolder h = holder(openFeed(), "Happy birthday Grace");
        assertTrue(h.itemView.findViewById(R.id.open_link).isShown());
    }

    /** The likes screen's tab of the likes on my posts, pressed as the member does; its page. */
    private View likesOnMyPosts() {
        LikeActivity likes = start(LikeActivity.class);
        press(((TabLayout) likes.findViewById(R.id.tbl_pages)).getTabAt(1).view);
        return likes.likedByOthers.getView();
    }

    /** The page shows the message in place of the list, with no spinner left turning. */
    private static void says(View page, int message) {
        TestBackend.waitFor(() -> page.findViewById(R.id.error_container).isShown());
        assertEquals(page.getContext().getString(message), ((TextView) page.findViewById(R.id.error_message)).getText().toString());
        assertFalse(page.findViewById(R.id.progress_bar_2).isShown());
    }

    @Test
    public void theLikesOnMyPostsSayWhyTheyDidNotLoad() {
        // The session ends meanwhile, so the stand-in refuses them.
        TestBackend.call("POST", "member/logout");
        says(likesOnMyPosts(), R.string.message_exit_app_and_try_again);
        // The server cannot be reached.
        server.stop();
        says(likesOnMyPosts(), R.string.message_check_internet_connection);
    }

    @Test
    public void voteInAPoll() throws Exception {
        TestBackend.call("POST", "member/noahGram/create", "type", "poll", "question", "Which hymn on Sunday?",
                "answer1", "Amazing Grace", "answer2", "How Great Thou Art");
        int id = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        FragmentNoahGram feed = openFeed();
        RecyclerView list = feed.container;
        NoahgramPollViewHolder poll = null;
        for (int i = 0; poll == null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(Screens.row(list, i));
            if (h instanceof NoahgramPollViewHolder) poll = (NoahgramPollViewHolder) h;
        }
        assertEquals("Which hymn on Sunday?", ((TextView) poll.itemView.findViewById(R.id.poll_question)).getText().toString());
        press(poll.itemView.findViewById(R.id.ans2_layout));
        TestBackend.waitFor(() -> post(id).get("isVotedForPoll").getAsString().equals("answer2"));
        TextView percent = poll.itemView.findViewById(R.id.ans2_percentage);
        TestBackend.waitFor(() -> percent.getText().toString().equals("100.0%"));
    }
}
