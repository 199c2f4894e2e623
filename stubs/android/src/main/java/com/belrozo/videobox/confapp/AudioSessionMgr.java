// Stand-in for AudioSessionMgr, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Only the meeting engine hands these out, and the stand-in has none.
package com.belrozo.videobox.confapp;

public interface AudioSessionMgr {
    boolean getLoudSpeakerStatus();

    void setMutebySelfFlag(boolean muted);

    void setPreferedLoudSpeakerStatus(int status);

    boolean stopAudio();

    boolean turnOnOffAudioSession(boolean on);

    void unSelectMicrophone();
}
