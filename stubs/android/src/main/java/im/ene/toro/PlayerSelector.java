// Stand-in for PlayerSelector of Toro (im.ene.toro), which no registry serves.
// Chooses which of the players that want to play (in list order) do play.
package im.ene.toro;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import im.ene.toro.widget.Container;

public interface PlayerSelector {

    /** The first of them. */
    PlayerSelector DEFAULT = (container, items) -> items.isEmpty() ? Collections.emptyList() : Collections.singletonList(items.get(0));

    @NonNull
    Collection<ToroPlayer> select(@NonNull Container container, @NonNull List<ToroPlayer> items);
}
