// Stand-in for ConfActivity, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). The meeting screen: it records and logs what it is told.
package com.belrozo.videobox;

import android.util.Log;
import com.belrozo.videobox.confapp.component.ZMConfEnumViewMode;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfStateHelper;
import us.zoom.androidlib.app.ZMActivity;

public class ConfActivity extends ZMActivity {
    private final ConfStateHelper confStateHelper = new ConfStateHelper();
    private boolean leaving;
    private ZMConfEnumViewMode viewMode;

    public ConfStateHelper getConfStateHelper() {
        return confStateHelper;
    }

    public void setLeaving(boolean leaving) {
        Log.i("ConfActivity", "setLeaving " + leaving);
        this.leaving = leaving;
    }

    public void switchViewTo(ZMConfEnumViewMode mode) {
        Log.i("ConfActivity", "switchViewTo " + mode);
        viewMode = mode;
    }
}
