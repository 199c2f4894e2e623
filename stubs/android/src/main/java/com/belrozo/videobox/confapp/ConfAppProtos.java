// Stand-in for ConfAppProtos, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Only the meeting engine hands these out, and the stand-in has none.
package com.belrozo.videobox.confapp;

public final class ConfAppProtos {
    private ConfAppProtos() {
    }

    public interface CmmAudioStatus {
        long getAudiotype();

        boolean getIsMuted();

        boolean getIsTalking();
    }

    public interface CmmVideoStatus {
        boolean getIsSending();
    }
}
