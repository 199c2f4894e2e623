// Stand-in for BOUtil, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not served
// by any registry). Breakout rooms exist only inside a meeting, which the stand-in never has.
package com.belrozo.videobox.confapp.bo;

import com.belrozo.videobox.confapp.ConfMgr;

public final class BOUtil {
    private BOUtil() {
    }

    public static boolean isInBOMeeting() {
        BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
        return boMgr != null && boMgr.isInBOMeeting();
    }

    public static boolean isInBOController() {
        return false;
    }

    public static int getBOControlStatus() {
        return 0;
    }

    public static String getMyBOMeetingName(int type) {
        return "";
    }
}
