// Stand-in for CmmUser, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not served
// by any registry). Only the meeting engine hands these out, and the stand-in has none.
package com.belrozo.videobox.confapp;

public interface CmmUser {
    long getAttendeeID();

    ConfAppProtos.CmmAudioStatus getAudioStatusObj();

    long getNodeId();

    boolean getRaiseHandState();

    String getScreenName();

    ConfAppProtos.CmmVideoStatus getVideoStatusObj();

    boolean inSilentMode();

    boolean isBOModerator();

    boolean isCoHost();

    boolean isGuest();

    boolean isHost();

    boolean isHostCoHost();

    boolean isInterpreter();

    boolean isMMRUser();

    boolean isPureCallInUser();

    boolean isSharingPureComputerAudio();

    boolean isViewOnlyUser();

    boolean isViewOnlyUserCanTalk();
}
