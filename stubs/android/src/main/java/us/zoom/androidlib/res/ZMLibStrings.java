// Stand-in for ZMLibStrings, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls. Its string ids point at the strings in
// src/main/res/values/strings_zoom.xml.
package us.zoom.androidlib.res;

import com.jalrerex.noahmembers.R;

public final class ZMLibStrings {
    public static final int zm_btn_ok = R.string.zm_btn_ok;

    private ZMLibStrings() {
    }
}
