// Stand-in for RecordStatusHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry). It logs the recording state it is given.
package com.belrozo.videobox.monitor;

import android.util.Log;

public final class RecordStatusHelper {
    private RecordStatusHelper() {
    }

    public static void onReturnToConf() {
        Log.i("RecordStatusHelper", "onReturnToConf");
    }

    public static void setRecordStatus(boolean recording, boolean canPause) {
        Log.i("RecordStatusHelper", "setRecordStatus " + recording + " canPause=" + canPause);
    }
}
