// Stand-in for UIMgr, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not served by
// any registry). Large mode is a tablet-sized screen.
package com.belrozo.videobox.util;

import android.content.Context;
import us.zoom.androidlib.utils.DisplayUtils;

public final class UIMgr {
    private UIMgr() {
    }

    public static boolean isLargeMode(Context context) {
        return DisplayUtils.isTablet(context);
    }
}
