// Stand-in for the Zoom Android SDK's MeetingServiceListener (us.zoom.sdk, not served by any registry).
package us.zoom.sdk;

public interface MeetingServiceListener {
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
