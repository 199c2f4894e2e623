// Stand-in for the Zoom Android SDK's ZoomSDK (us.zoom.sdk, a vendor file no registry serves).
// It holds no meeting engine: initialize() logs the parameters it was given and reports success
// to the listener on the main thread; the services it hands out record what they are asked.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ZoomSDK {
    private static final String TAG = "ZoomSDK";
    private static ZoomSDK instance;

    private boolean initialized;
    private final MeetingService meetingService = new MeetingService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private final InMeetingService inMeetingService = new InMeetingService();

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    public void initialize(Context context, final ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        Log.i(TAG, "initialize domain=" + params.domain + " appKey=" + params.appKey + " enableLog=" + params.enableLog
                + " logSize=" + params.logSize + " videoRawDataMemoryMode=" + params.videoRawDataMemoryMode);
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onZoomSDKInitializeResult(0, 0);
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public MeetingService getMeetingService() {
        return initialized ? meetingService : null;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return initialized ? meetingSettingsHelper : null;
    }

    public InMeetingService getInMeetingService() {
        return initialized ? inMeetingService : null;
    }
}
