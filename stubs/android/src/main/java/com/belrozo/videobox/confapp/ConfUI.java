// Stand-in for ConfUI, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not served
// by any registry). There is no meeting engine here, so no conference is ever in progress: nobody
// is shown as host and no call is off hook; requests are logged.
package com.belrozo.videobox.confapp;

import android.util.Log;

public class ConfUI {
    private static final String TAG = "ConfUI";
    private static ConfUI instance;

    public static synchronized ConfUI getInstance() {
        if (instance == null) {
            instance = new ConfUI();
        }
        return instance;
    }

    public boolean isDisplayAsHost(long nodeId) {
        return false;
    }

    public boolean isDisplayAsCohost(long nodeId) {
        return false;
    }

    public boolean isCallOffHook() {
        return false;
    }

    public void changeAudioOutput(int audioOutPort) {
        Log.i(TAG, "changeAudioOutput " + audioOutPort);
    }

    public void checkOpenLoudSpeaker() {
        Log.i(TAG, "checkOpenLoudSpeaker");
    }

    public void handleConfInnerEvent(int event, int value) {
        Log.i(TAG, "handleConfInnerEvent " + event + " " + value);
    }

    public void tryRetrieveMicrophone() {
        Log.i(TAG, "tryRetrieveMicrophone");
    }
}
