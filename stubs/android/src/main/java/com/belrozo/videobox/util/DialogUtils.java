// Stand-in for DialogUtils, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). It shows plain alert dialogs.
package com.belrozo.videobox.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import us.zoom.androidlib.app.ZMActivity;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static void showAlertDialog(ZMActivity activity, String title, String message, int positiveRes, int negativeRes,
                                       DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveRes, positiveListener)
                .setNegativeButton(negativeRes, null)
                .show();
    }

    public static void showAlertDialog(ZMActivity activity, int messageRes, int buttonRes) {
        new AlertDialog.Builder(activity).setMessage(messageRes).setPositiveButton(buttonRes, null).show();
    }
}
