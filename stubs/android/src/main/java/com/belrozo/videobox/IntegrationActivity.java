// Stand-in for IntegrationActivity, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry).
package com.belrozo.videobox;

import us.zoom.androidlib.app.ZMActivity;

public class IntegrationActivity extends ZMActivity {
    public static final String ACTION_INTEGRATION = "com.belrozo.videobox.action.INTEGRATION";
}
