// Stand-in for exoplayer.Playable of Toro (im.ene.toro), which no registry serves; here it only
// names the player event listeners that ExoPlayerViewHelper passes to its ExoPlayer.
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.Player;

public interface Playable {

    interface EventListener extends Player.EventListener {
    }

    /** An EventListener that reacts to nothing until a method is overridden. */
    class DefaultEventListener implements EventListener {
    }
}
