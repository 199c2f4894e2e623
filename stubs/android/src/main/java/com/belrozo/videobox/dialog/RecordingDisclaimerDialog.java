// Stand-in for RecordingDisclaimerDialog, a Zoom meeting SDK internal that ConfHelper calls (vendor
// code, not served by any registry). The Zoom meeting UI is not part of this build: it logs what it
// was asked to show.
package com.belrozo.videobox.dialog;

import android.util.Log;
import com.belrozo.videobox.confapp.CustomizeInfo;
import us.zoom.androidlib.app.ZMActivity;

public final class RecordingDisclaimerDialog {
    private RecordingDisclaimerDialog() {
    }

    public static void show(ZMActivity activity, CustomizeInfo info) {
        Log.i("RecordingDisclaimerDialog", "show");
    }
}
