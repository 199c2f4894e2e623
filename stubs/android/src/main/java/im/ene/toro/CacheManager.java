// Stand-in for CacheManager of Toro (im.ene.toro), which no registry serves.
// Implemented by the adapter: names the item at a player order, so the Container can keep each
// item's playback position (a null key keeps none).
package im.ene.toro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CacheManager {
    @Nullable
    Object getKeyForOrder(int order);

    @Nullable
    Integer getOrderForKey(@NonNull Object key);
}
