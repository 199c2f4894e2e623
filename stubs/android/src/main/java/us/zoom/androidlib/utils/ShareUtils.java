// Stand-in for ShareUtils, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls. Screen sharing needs Android 5 (MediaProjection).
package us.zoom.androidlib.utils;

import android.content.Context;
import android.os.Build;

public final class ShareUtils {
    private ShareUtils() {
    }

    public static boolean isShareSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
