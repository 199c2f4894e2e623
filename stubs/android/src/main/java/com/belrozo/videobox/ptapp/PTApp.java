// Stand-in for PTApp, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not served by
// any registry). There is no meeting engine here, so no conference is ever in progress: no active
// call and no messenger.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

public class PTApp {
    private static PTApp instance;

    public static synchronized PTApp getInstance() {
        if (instance == null) {
            instance = new PTApp();
        }
        return instance;
    }

    public boolean hasActiveCall() {
        return false;
    }

    public long getActiveMeetingNo() {
        return 0;
    }

    public String getActiveCallId() {
        return null;
    }

    public ZoomMessenger getZoomMessenger() {
        return null;
    }
}
