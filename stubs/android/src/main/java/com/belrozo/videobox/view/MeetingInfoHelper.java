// Stand-in for MeetingInfoHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry). The Zoom meeting UI is not part of this build: it logs what it was
// asked to show.
package com.belrozo.videobox.view;

import android.util.Log;
import androidx.fragment.app.FragmentManager;

public final class MeetingInfoHelper {
    private MeetingInfoHelper() {
    }

    public static void show(FragmentManager fragmentManager) {
        Log.i("MeetingInfoHelper", "show");
    }
}
