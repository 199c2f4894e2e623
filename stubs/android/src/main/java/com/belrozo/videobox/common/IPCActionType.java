// Stand-in for IPCActionType, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry).
package com.belrozo.videobox.common;

public enum IPCActionType {
    SHOW_JOIN_ERROR
}
