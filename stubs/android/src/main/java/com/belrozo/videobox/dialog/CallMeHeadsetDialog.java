// Stand-in for CallMeHeadsetDialog, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry). The Zoom meeting UI is not part of this build: it logs what it was
// asked to show.
package com.belrozo.videobox.dialog;

import android.util.Log;
import androidx.fragment.app.FragmentManager;

public final class CallMeHeadsetDialog {
    private CallMeHeadsetDialog() {
    }

    public static void showDialog(FragmentManager fragmentManager) {
        Log.i("CallMeHeadsetDialog", "showDialog");
    }
}
