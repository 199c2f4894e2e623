// Stand-in for the Zoom Android SDK's MeetingService (us.zoom.sdk, not served by any registry).
// There is no meeting server: a join is logged, answered with 0 (accepted) and reported to
// the listeners as MEETING_STATUS_CONNECTING on the main thread.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {
    private final List<MeetingServiceListener> listeners = new ArrayList<>();

    public void addListener(MeetingServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        Log.i("MeetingService", "joinMeetingWithParams meetingNo=" + params.meetingNo + " displayName=" + params.displayName
                + " custom_meeting_id=" + options.custom_meeting_id + " meeting_views_options=" + options.meeting_views_options);
        final List<MeetingServiceListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingServiceListener listener : targets) {
                    listener.onMeetingStatusChanged(MeetingStatus.MEETING_STATUS_CONNECTING, 0, 0);
                }
            }
        });
        return 0;
    }
}
