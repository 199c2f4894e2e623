// Stand-in for QAPanelViewHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry). The Zoom meeting UI is not part of this build: it logs what it was
// asked to show.
package com.belrozo.videobox.fragment.meeting.qa;

import android.util.Log;
import com.belrozo.videobox.ConfActivity;

public final class QAPanelViewHelper {
    private QAPanelViewHelper() {
    }

    public static void show(ConfActivity confActivity) {
        Log.i("QAPanelViewHelper", "show");
    }
}
