// Stand-in for ZMLog, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not served
// by any registry) that ConfHelper calls. It writes to android.util.Log.
package us.zoom.androidlib.util;

import android.util.Log;

public final class ZMLog {
    private ZMLog() {
    }

    private static String text(String format, Object... args) {
        if (format == null) {
            return "";
        }
        return args.length == 0 ? format : String.format(format, args);
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, text(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, text(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, text(format, args));
    }

    public static void w(String tag, Throwable error, String format, Object... args) {
        Log.w(tag, text(format, args), error);
    }

    public static void e(String tag, Throwable error, String format, Object... args) {
        Log.e(tag, text(format, args), error);
    }
}
