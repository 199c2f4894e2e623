// Stand-in for VoiceEnginContext, WebRTC's voice-engine class of that name in the Zoom SDK (vendor
// code, not served by any registry), as ConfHelper calls it.
package org.webrtc.voiceengine;

public final class VoiceEnginContext {
    private VoiceEnginContext() {
    }

    /** The audio stream the voice engine plays on; -1: none chosen, as there is no voice engine here. */
    public static int getSelectedPlayerStreamType() {
        return -1;
    }
}
