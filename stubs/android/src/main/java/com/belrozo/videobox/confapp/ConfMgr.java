// Stand-in for ConfMgr, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not served
// by any registry). There is no meeting engine here, so no conference is ever in progress: every
// query answers "none", and each command is logged and refused.
package com.belrozo.videobox.confapp;

import android.util.Log;
import com.belrozo.videobox.confapp.bo.BOMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.poll.PollingMgr;

public class ConfMgr {
    private static final String TAG = "ConfMgr";
    private static ConfMgr instance;
    private final ConfDataHelper confDataHelper = new ConfDataHelper();

    public static synchronized ConfMgr getInstance() {
        if (instance == null) {
            instance = new ConfMgr();
        }
        return instance;
    }

    public ConfDataHelper getConfDataHelper() {
        return confDataHelper;
    }

    public CmmConfContext getConfContext() {
        return null;
    }

    public CmmConfStatus getConfStatusObj() {
        return null;
    }

    public int getConfStatus() {
        return 0;
    }

    public CmmUser getMyself() {
        return null;
    }

    public CmmUser getUserById(long nodeId) {
        return null;
    }

    public CmmUserList getUserList() {
        return null;
    }

    public AudioSessionMgr getAudioObj() {
        return null;
    }

    public VideoSessionMgr getVideoObj() {
        return null;
    }

    public ShareSessionMgr getShareObj() {
        return null;
    }

    public RecordMgr getRecordMgr() {
        return null;
    }

    public BOMgr getBOMgr() {
        return null;
    }

    public PollingMgr getPollObj() {
        return null;
    }

    public ZoomRaiseHandInWebinar getRaiseHandAPIObj() {
        return null;
    }

    public String getMeetingTopic() {
        return null;
    }

    public int[] getUnreadChatMessageIndexes() {
        return null;
    }

    public int getClientUserCount() {
        return 0;
    }

    public int getVideoUserCount() {
        return 0;
    }

    public int getPureCallinUserCount() {
        return 0;
    }

    public int getViewOnlyTelephonyUserCount() {
        return 0;
    }

    public int getLastNetworkErrorCode() {
        return 0;
    }

    public boolean isConfConnected() {
        return false;
    }

    public boolean isCallingOut() {
        return false;
    }

    public boolean isJoinWithOutAudio() {
        return false;
    }

    public boolean isPutOnHoldOnEntryOn() {
        return false;
    }

    public boolean isViewOnlyMeeting() {
        return false;
    }

    public boolean isViewOnlyClientOnMMR() {
        return false;
    }

    public boolean endConference() {
        Log.i(TAG, "endConference: no conference");
        return false;
    }

    public void leaveConference() {
        Log.i(TAG, "leaveConference: no conference");
    }

    public boolean handleConfCmd(int cmd) {
        Log.i(TAG, "handleConfCmd " + cmd + ": no conference");
        return false;
    }

    public boolean handleUserCmd(int cmd, long nodeId) {
        Log.i(TAG, "handleUserCmd " + cmd + " " + nodeId + ": no conference");
        return false;
    }

    public void notifyConfLeaveReason(String reason, boolean notifyUI) {
        Log.i(TAG, "notifyConfLeaveReason " + reason);
    }

    public void notifyConfLeaveReason(String reason, boolean notifyUI, boolean networkError) {
        Log.i(TAG, "notifyConfLeaveReason " + reason + " networkError=" + networkError);
    }

    public void onUserConfirmToJoin(boolean confirmed, String screenName) {
        Log.i(TAG, "onUserConfirmToJoin " + confirmed + " " + screenName + ": no conference");
    }

    /**
     * The password and the cancelled flag are ignored: only the screen name reaches the log, and
     * no join takes place.
     */
    public void onUserInputPassword(String password, String screenName, boolean cancelled) {
        Log.i(TAG, "onUserInputPassword " + screenName + ": no conference");
    }
}
