// Stand-in for ZMConfUtil, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). There is no meeting engine here, so no conference is ever in progress:
// no Q&A attendee is ever found.
package com.belrozo.videobox.util;

import com.belrozo.videobox.confapp.qa.ZoomQABuddy;

public final class ZMConfUtil {
    private ZMConfUtil() {
    }

    public static ZoomQABuddy getZoomQABuddyByNodeId(long nodeId) {
        return null;
    }
}
