// Stand-in for the Zoom Android SDK's JoinMeetingOptions (us.zoom.sdk, not served by any registry):
// the options the app sets before joining.
package us.zoom.sdk;

public class JoinMeetingOptions {
    public boolean no_invite;
    public boolean no_audio;
    public boolean no_video;
    public boolean no_share;
    public int meeting_views_options;
    public String custom_meeting_id;
}
