// Stand-in for ConfToastHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). The Zoom meeting UI is not part of this build: it logs what it was asked
// to show.
package com.belrozo.videobox.view;

import android.util.Log;
import androidx.fragment.app.FragmentManager;

public final class ConfToastHelper {
    private ConfToastHelper() {
    }

    public static void show(FragmentManager fragmentManager, String message, long duration, boolean isPhone) {
        Log.i("ConfToastHelper", message);
    }
}
