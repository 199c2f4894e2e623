// Stand-in for PTSettingHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). getAutoConnectAudio() answers the default setting (0: connect by VoIP);
// nothing here changes it.
package com.belrozo.videobox.ptapp;

public final class PTSettingHelper {
    private PTSettingHelper() {
    }

    public static int getAutoConnectAudio() {
        return 0;
    }
}
