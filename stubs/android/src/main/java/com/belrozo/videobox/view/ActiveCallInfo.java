// Stand-in for ActiveCallInfo, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). The call list hands it in.
package com.belrozo.videobox.view;

public interface ActiveCallInfo {
    String getId();

    long getMeetingNo();
}
