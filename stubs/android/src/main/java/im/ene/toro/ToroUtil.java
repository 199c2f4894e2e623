// Stand-in for ToroUtil of Toro (im.ene.toro), which no registry serves.
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

public class ToroUtil {

    /** The share (0 to 1) of the player's view that lies inside the container's bounds. */
    public static float visibleAreaOffset(@NonNull ToroPlayer player, ViewParent container) {
        View view = player.getPlayerView();
        if (!(container instanceof ViewGroup) || view.getWidth() == 0 || view.getHeight() == 0) return 0;
        ViewGroup parent = (ViewGroup) container;
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        try {
            parent.offsetDescendantRectToMyCoords(view, rect);
        } catch (IllegalArgumentException notInside) {
            return 0;
        }
        if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) return 0;
        return rect.width() * (float) rect.height() / (view.getWidth() * (float) view.getHeight());
    }
}
