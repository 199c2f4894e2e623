// Stand-in for ActivityStartHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry).
package com.belrozo.videobox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityStartHelper {
    private ActivityStartHelper() {
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForeground(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
