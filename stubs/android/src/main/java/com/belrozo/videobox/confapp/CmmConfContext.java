// Stand-in for CmmConfContext, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Only the meeting engine hands these out, and the stand-in has none.
package com.belrozo.videobox.confapp;

import android.os.Bundle;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

public interface CmmConfContext {
    boolean amIGuest();

    Bundle getAppContextParams();

    int getConfEncryptionAlg();

    long getConfNumber();

    long getConfOption();

    String getConfidentialWaterMarker();

    int getDisableRecvVideoReason();

    int getDisableSendVideoReason();

    String getJoinMeetingUrlForInviteCopy(String passwordLabel);

    int getLaunchReason();

    MeetingInfoProtos.MeetingInfoProto getMeetingItem();

    boolean getOldMuteMyselfFlag(long confOption);

    boolean getOrginalHost();

    int getParticipantLimit();

    String getPhoneCallInNumber();

    String getRawMeetingPassword();

    CustomizeInfo getStartRecordingDisclaimer();

    String getTollFreeCallInNumber();

    MeetingInfoProtos.UserPhoneInfoList getUserPhoneInfos();

    boolean inSilentMode();

    boolean isAudioOnlyMeeting();

    boolean isCall();

    boolean isChatOff();

    boolean isDirectShareClient();

    boolean isHighlightGuestFeatureEnabled();

    boolean isInVideoCompanionMode();

    boolean isMMRSupportWaitingRoomMsg();

    boolean isPTLogin();

    boolean isPrivateChatOFF();

    boolean isQANDAOFF();

    boolean isScreenShareDisabled();

    boolean isShareDesktopDisabled();

    boolean isShareOnlyMeeting();

    boolean isSupportConfidentialWaterMarker();

    boolean isWebinar();

    boolean needPromptStartRecordingDisclaimer();

    boolean needShowPresenterNameToWaterMark();

    boolean notSupportVoIP();

    boolean supportPutUserinWaitingListUponEntryFeature();
}
