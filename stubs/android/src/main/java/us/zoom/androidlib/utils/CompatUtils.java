// Stand-in for CompatUtils, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls.
package us.zoom.androidlib.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class CompatUtils {
    private CompatUtils() {
    }

    public static boolean isUIModeNight() {
        int mode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
