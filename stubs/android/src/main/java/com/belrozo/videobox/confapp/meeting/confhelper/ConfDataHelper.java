// Stand-in for ConfDataHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). It keeps the flags ConfHelper sets.
package com.belrozo.videobox.confapp.meeting.confhelper;

public class ConfDataHelper {
    private boolean mIsAutoCalledOrCanceledCall;
    private boolean mIsNeedHandleCallOutStatusChangedInMeeting;
    private boolean mIsShowMyVideoInGalleryView;

    public boolean ismIsAutoCalledOrCanceledCall() {
        return mIsAutoCalledOrCanceledCall;
    }

    public void setmIsAutoCalledOrCanceledCall(boolean value) {
        mIsAutoCalledOrCanceledCall = value;
    }

    public void setmIsNeedHandleCallOutStatusChangedInMeeting(boolean value) {
        mIsNeedHandleCallOutStatusChangedInMeeting = value;
    }

    public boolean ismIsShowMyVideoInGalleryView() {
        return mIsShowMyVideoInGalleryView;
    }
}
