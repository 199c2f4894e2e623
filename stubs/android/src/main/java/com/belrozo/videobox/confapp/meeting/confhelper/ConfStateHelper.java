// Stand-in for ConfStateHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). (the type ConfActivity.getConfStateHelper() returns). There is no
// meeting engine here, so no conference is ever in progress: nothing waits to join.
package com.belrozo.videobox.confapp.meeting.confhelper;

public class ConfStateHelper {
    public boolean isWaitingForJoin() {
        return false;
    }
}
