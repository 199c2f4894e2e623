// Stand-in for widget.Container of Toro (im.ene.toro), which no registry serves.
// A RecyclerView that plays its visible video items: after each layout and whenever scrolling
// stops, the attached ViewHolders that are ToroPlayers and want to play are put in player order
// and the PlayerSelector chooses which play; those are initialized (with their kept playback
// position) and played, the others paused. A player that leaves the list is paused and released,
// its position kept under the CacheManager's key for its order.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import im.ene.toro.CacheManager;
import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

/**
 * Unlike Toro's Container, this stub does not save its kept playback positions in its instance
 * state, so they are lost when the view is recreated.
 */
public class Container extends RecyclerView {

    private PlayerSelector playerSelector = PlayerSelector.DEFAULT;
    private CacheManager cacheManager;
    private final Map<Object, PlaybackInfo> playbackInfos = new HashMap<>();
    private final Set<ToroPlayer> initialized = new HashSet<>();
    private final Runnable select = this::selectPlayers;

    public Container(@NonNull Context context) {
        this(context, null);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerSelector(PlayerSelector playerSelector) {
        this.playerSelector = playerSelector;
        post(select);
    }

    /**
     * Toro's Container clears its kept playback positions when a different cache manager is set;
     * this stub keeps them, so positions stored under the old manager's keys stay in the map.
     */
    public void setCacheManager(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        removeCallbacks(select);
        post(select);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) selectPlayers();
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) stop((ToroPlayer) holder);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(select);
        for (ToroPlayer player : new ArrayList<>(initialized)) stop(player);
        super.onDetachedFromWindow();
    }

    private void stop(ToroPlayer player) {
        if (!initialized.remove(player)) return;
        keep(player);
        player.pause();
        player.release();
    }

    private Object key(ToroPlayer player) {
        int order = player.getPlayerOrder();
        return cacheManager == null ? Integer.valueOf(order) : cacheManager.getKeyForOrder(order);
    }

    private void keep(ToroPlayer player) {
        Object key = key(player);
        if (key != null) playbackInfos.put(key, player.getCurrentPlaybackInfo());
    }

    private void selectPlayers() {
        if (getAdapter() == null || getScrollState() != SCROLL_STATE_IDLE) return;
        List<ToroPlayer> attached = new ArrayList<>();
        List<ToroPlayer> candidates = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (!(holder instanceof ToroPlayer)) continue;
            ToroPlayer player = (ToroPlayer) holder;
            attached.add(player);
            if (player.wantsToPlay()) candidates.add(player);
        }
        candidates.sort((a, b) -> Integer.compare(a.getPlayerOrder(), b.getPlayerOrder()));
        Collection<ToroPlayer> chosen = playerSelector == null ? new ArrayList<>() : playerSelector.select(this, candidates);
        for (ToroPlayer player : attached) {
            if (!chosen.contains(player) && initialized.contains(player) && player.isPlaying()) {
                keep(player);
                player.pause();
            }
        }
        for (ToroPlayer player : chosen) {
            if (initialized.add(player)) {
                Object key = key(player);
                PlaybackInfo info = key == null ? null : playbackInfos.get(key);
                player.initialize(this, info == null ? new PlaybackInfo() : info);
            }
            if (!player.isPlaying()) player.play();
        }
    }
}
