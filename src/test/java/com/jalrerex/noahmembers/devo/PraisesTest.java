/*
 * Drives the praises screen: it starts PraisesHome, waits until the first served praise is on the
 * top card of the SwipeStack, and drags that card left with synthetic touch events. It then checks
 * that the second praise is on top and that the server's counter for the first praise rose by
 * exactly one. Last, it checks that the MediaPlayer held in the screen's mediaPlayer field is
 * playing, and that the play/pause menu item pauses it and retitles itself to the play option.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.PraisesHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import link.fls.swipestack.SwipeStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Swipe through praise cards with music (tile 4). */
@RunWith(RobolectricTestRunner.class)
public class PraisesTest extends DevoTest {

    /** The card on top of the stack (drawn last). */
    static View topCard(SwipeStack stack) {
        // The child with the highest index is taken as the top card because it is drawn last; with
        // no children the index is -1, so callers first wait for getChildCount() > 0.
        return stack.getChildAt(stack.getChildCount() - 1);
    }

    /** Drags the top card most of the stack's width to the left and lets go. */
    static void swipeLeft(SwipeStack stack) {
        long t = SystemClock.uptimeMillis();
        // The drag runs at mid-height from 90% to 10% of the width; on a 1000-pixel-wide stack
        // that is x=900 to x=100, a move of 800 pixels to the left.
        float y = stack.getHeight() / 2f, from = stack.getWidth() * 0.9f, to = stack.getWidth() * 0.1f;
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // A midway move between down and up spreads the gesture over 150 ms, so the stack sees a
        // drag instead of a single jump.
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void aSwipedCardCountsAndTheNextPraiseShows() {
        playableMedia();
        PraisesHome home = start(PraisesHome.class, new Intent());
        SwipeStack stack = home.findViewById(R.id.swipeStack);
        JsonObject first = served("praises", "id", "1");
        JsonObject second = served("praises", "id", "2");
        // Cards appear only after the network answers, so the test polls until a card exists and
        // the first praise is on it.
        TestBackend.waitFor(() -> stack.getChildCount() > 0 && Screens.visibleTexts(topCard(stack)).contains(first.get("praise").getAsString()));
        // This is the count before the swipe; the server must later report exactly one more.
        int counted = first.get("counter").getAsInt();

        swipeLeft(stack);
        assertTrue(Screens.visibleTexts(topCard(stack)).contains(second.get("praise").getAsString()));
        // The counter update is recorded asynchronously, so the test polls the server instead of
        // reading it once.
        TestBackend.waitFor(() -> served("praises", "id", "1").get("counter").getAsInt() == counted + 1);

        // The background track plays; the menu pauses it.
        MediaPlayer music = (MediaPlayer) field(home, "mediaPlayer");
        TestBackend.waitFor(music::isPlaying);
        shadowOf(home).clickMenuItem(R.id.play_pause);
        assertFalse(music.isPlaying());
        assertEquals(home.getString(R.string.menu_option_play), menuTitle(home, R.id.title_play_pause).toString());
    }
}
