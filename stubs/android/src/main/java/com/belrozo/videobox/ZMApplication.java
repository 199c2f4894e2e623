// Stand-in for ZMApplication, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). It is set only when it runs as the application; it has no phone service
// and no active meeting process.
package com.belrozo.videobox;

import android.app.Application;

public class ZMApplication extends Application {
    private static ZMApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ZMApplication getInstance() {
        return instance;
    }

    public static ZMApplication getAppContext() {
        return instance;
    }

    public IPTService getIPTService() {
        return null;
    }

    public boolean isActive() {
        return false;
    }
}
