// Stand-in for ConfTrace, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). trace() logs.
package com.belrozo.videobox.conf;

import android.util.Log;

public final class ConfTrace {
    private ConfTrace() {
    }

    public static void trace(String message) {
        Log.d("ConfTrace", message);
    }
}
