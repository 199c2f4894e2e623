// Stand-in for ZMAlertDialog, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls. Its Builder is the platform AlertDialog.Builder.
package us.zoom.androidlib.widget;

import android.app.AlertDialog;
import android.content.Context;

public class ZMAlertDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
