// Stand-in for the Zoom Android SDK's MeetingStatus (us.zoom.sdk, not served by any registry): the
// states the app tests for, and the one the stand-in's MeetingService reports on a join.
package us.zoom.sdk;

public enum MeetingStatus {
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_DISCONNECTING,
    MEETING_STATUS_FAILED
}
