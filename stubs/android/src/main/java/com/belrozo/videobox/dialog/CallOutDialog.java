// Stand-in for CallOutDialog, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). The Zoom meeting UI is not part of this build: it logs what it was asked
// to show.
package com.belrozo.videobox.dialog;

import android.util.Log;
import androidx.fragment.app.FragmentManager;
import us.zoom.androidlib.app.ZMActivity;

public final class CallOutDialog {
    private CallOutDialog() {
    }

    public static void show(ZMActivity activity, String number) {
        Log.i("CallOutDialog", "show " + number);
    }

    public static void dismiss(FragmentManager fragmentManager) {
        Log.i("CallOutDialog", "dismiss");
    }
}
