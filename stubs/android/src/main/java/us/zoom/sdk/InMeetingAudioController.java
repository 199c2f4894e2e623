// Stand-in for the Zoom Android SDK's InMeetingAudioController (us.zoom.sdk, not served by any
// registry): logs whether the app asked to mute its own audio and answers 0 (done).
package us.zoom.sdk;

import android.util.Log;

public class InMeetingAudioController {
    public int muteMyAudio(boolean mute) {
        Log.i("InMeetingAudioController", "muteMyAudio " + mute);
        return 0;
    }
}
