// Stand-in for the Zoom Android SDK's MeetingSettingsHelper (us.zoom.sdk, not served by any
// registry): logs the join settings the app turns on.
package us.zoom.sdk;

import android.util.Log;

public class MeetingSettingsHelper {
    private static final String TAG = "MeetingSettingsHelper";

    public void setAutoConnectVoIPWhenJoinMeeting(boolean enable) {
        Log.i(TAG, "setAutoConnectVoIPWhenJoinMeeting " + enable);
    }

    public void disableShowVideoPreviewWhenJoinMeeting(boolean disable) {
        Log.i(TAG, "disableShowVideoPreviewWhenJoinMeeting " + disable);
    }

    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean disable) {
        Log.i(TAG, "disableAutoShowSelectJoinAudioDlgWhenJoinMeeting " + disable);
    }
}
