// Stand-in for ToroPlayer of Toro (im.ene.toro), which no registry serves.
// A ViewHolder of a Container that can play: the Container initializes, plays, pauses and releases
// it as it comes into and leaves view.
package im.ene.toro;

import android.view.View;

import androidx.annotation.NonNull;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public interface ToroPlayer {
    @NonNull
    View getPlayerView();

    @NonNull
    PlaybackInfo getCurrentPlaybackInfo();

    void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    /** Whether the player, where it is now, should play. */
    boolean wantsToPlay();

    /** The player's place in the list (its adapter position). */
    int getPlayerOrder();
}
