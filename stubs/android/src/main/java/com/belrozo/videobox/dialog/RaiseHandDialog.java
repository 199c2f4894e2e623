// Stand-in for RaiseHandDialog, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). The Zoom meeting UI is not part of this build: it logs what it was asked
// to show.
package com.belrozo.videobox.dialog;

import android.util.Log;
import us.zoom.androidlib.app.ZMActivity;

public final class RaiseHandDialog {
    private RaiseHandDialog() {
    }

    public static void show(ZMActivity activity, long nodeId) {
        Log.i("RaiseHandDialog", "show " + nodeId);
    }
}
