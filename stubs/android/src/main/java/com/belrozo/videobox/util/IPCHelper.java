// Stand-in for IPCHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). There is no second process to notify: it logs the action.
package com.belrozo.videobox.util;

import android.util.Log;
import java.util.Arrays;

public class IPCHelper {
    private static IPCHelper instance;

    public static synchronized IPCHelper getInstance() {
        if (instance == null) {
            instance = new IPCHelper();
        }
        return instance;
    }

    public void notifyLeaveAndPerformAction(int actionType, int... params) {
        Log.i("IPCHelper", "notifyLeaveAndPerformAction " + actionType + " " + Arrays.toString(params));
    }
}
