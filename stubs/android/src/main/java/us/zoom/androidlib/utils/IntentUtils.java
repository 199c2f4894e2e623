// Stand-in for IntentUtils, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.content.Intent;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
