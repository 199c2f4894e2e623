// Stand-in for the Zoom Android SDK's InMeetingService (us.zoom.sdk, not served by any registry).
package us.zoom.sdk;

public class InMeetingService {
    private final InMeetingAudioController audioController = new InMeetingAudioController();

    public InMeetingAudioController getInMeetingAudioController() {
        return audioController;
    }
}
