// Stand-in for the Zoom Android SDK's JoinMeetingParams (us.zoom.sdk, not served by any registry).
package us.zoom.sdk;

public class JoinMeetingParams {
    public String meetingNo;
    public String displayName;
    public String password;
}
