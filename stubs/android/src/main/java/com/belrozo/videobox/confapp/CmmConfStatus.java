// Stand-in for CmmConfStatus, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Only the meeting engine hands these out, and the stand-in has none.
package com.belrozo.videobox.confapp;

public interface CmmConfStatus {
    boolean canIAdmitOthersWhenNoHost();

    int getAttendeeVideoLayoutMode();

    String getLiveChannelUrL(int index);

    int getLiveChannelsCount();

    String getLiveChannelsName(int index);

    void hangUp();

    boolean isAllowParticipantRename();

    boolean isAllowRaiseHand();

    boolean isLiveChannelsOn(int index);

    boolean isLiveOn();

    boolean isMyself(long nodeId);

    boolean isSameUser(long nodeId1, long nodeId2);

    boolean isWatermarkOn();

    void setLiveLayoutMode(boolean activeVideo);

    boolean startCallOut(String number);
}
