// Stand-in for CallMeResultFragment, a Zoom meeting SDK internal that ConfHelper calls (vendor
// code, not served by any registry). The Zoom meeting UI is not part of this build: it logs what it
// was asked to show.
package com.belrozo.videobox.fragment;

import android.util.Log;
import us.zoom.androidlib.app.ZMActivity;

public final class CallMeResultFragment {
    private CallMeResultFragment() {
    }

    public static void show(ZMActivity activity, int requestCode) {
        Log.i("CallMeResultFragment", "show " + requestCode);
    }
}
