// Stand-in for ViewTipUtils, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls. A tip is shown as a toast.
package us.zoom.androidlib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class ViewTipUtils {
    private ViewTipUtils() {
    }

    public static boolean isTipAllowed(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    public static void showTip(View anchor, int textRes) {
        Toast.makeText(anchor.getContext(), textRes, Toast.LENGTH_SHORT).show();
    }
}
