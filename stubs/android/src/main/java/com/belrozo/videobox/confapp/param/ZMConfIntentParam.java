// Stand-in for ZMConfIntentParam, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry).
package com.belrozo.videobox.confapp.param;

public final class ZMConfIntentParam {
    public static final String ACTION_RETURN_TO_CONF = "com.belrozo.videobox.action.RETURN_TO_CONF";

    private ZMConfIntentParam() {
    }
}
