// Stand-in for PreferenceUtil, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). It keeps the values in the application's shared preferences (none while
// ZMApplication is not the application).
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;
import com.belrozo.videobox.ZMApplication;

public final class PreferenceUtil {
    private static final String PREF_NAME = "zoom_pref";

    private PreferenceUtil() {
    }

    private static SharedPreferences prefs() {
        ZMApplication app = ZMApplication.getAppContext();
        return app == null ? null : app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public static String readStringValue(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static void saveStringValue(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
