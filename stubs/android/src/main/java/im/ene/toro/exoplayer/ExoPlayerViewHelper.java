// Stand-in for exoplayer.ExoPlayerViewHelper of Toro (im.ene.toro), which no registry serves.
// Plays one Uri for a ToroPlayer through an ExoPlayer (2.14, on the class path) shown in the
// player's PlayerView: made on initialize (from the given position), played, paused, muted by
// volume, and released; its event listeners are the ExoPlayer's.
package im.ene.toro.exoplayer;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {

    private final ToroPlayer player;
    private final Uri uri;
    private final List<Playable.EventListener> listeners = new ArrayList<>();
    private SimpleExoPlayer exoPlayer;
    private PlaybackInfo playbackInfo = new PlaybackInfo();
    private float volume = 1f;

    /**
     * Toro's helper throws here when the player's view is not a PlayerView; this stub accepts any
     * view and later just skips attaching the ExoPlayer to it.
     */
    public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri uri) {
        this.player = player;
        this.uri = uri;
    }

    public void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
        if (exoPlayer == null) {
            exoPlayer = new SimpleExoPlayer.Builder(container.getContext()).build();
            for (Playable.EventListener listener : listeners) exoPlayer.addListener(listener);
            exoPlayer.setVolume(volume);
            exoPlayer.setMediaItem(MediaItem.fromUri(uri));
            if (playbackInfo.getResumeWindow() != C.INDEX_UNSET && playbackInfo.getResumePosition() != C.TIME_UNSET) {
                exoPlayer.seekTo(playbackInfo.getResumeWindow(), playbackInfo.getResumePosition());
            }
            exoPlayer.prepare();
        }
        View view = player.getPlayerView();
        if (view instanceof PlayerView) ((PlayerView) view).setPlayer(exoPlayer);
    }

    public void addPlayerEventListener(@NonNull Playable.EventListener listener) {
        listeners.add(listener);
        if (exoPlayer != null) exoPlayer.addListener(listener);
    }

    public void removePlayerEventListener(Playable.EventListener listener) {
        listeners.remove(listener);
        if (exoPlayer != null) exoPlayer.removeListener(listener);
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (exoPlayer != null) exoPlayer.setVolume(volume);
    }

    @NonNull
    public PlaybackInfo getLatestPlaybackInfo() {
        if (exoPlayer != null) playbackInfo = new PlaybackInfo(exoPlayer.getCurrentWindowIndex(), exoPlayer.getCurrentPosition());
        return playbackInfo;
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public void play() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
    }

    public void release() {
        if (exoPlayer == null) return;
        getLatestPlaybackInfo();
        View view = player.getPlayerView();
        if (view instanceof PlayerView && ((PlayerView) view).getPlayer() == exoPlayer) ((PlayerView) view).setPlayer(null);
        exoPlayer.release();
        exoPlayer = null;
    }
}
